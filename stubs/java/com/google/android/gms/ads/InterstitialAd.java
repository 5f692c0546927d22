/* Stand-in for the Google Mobile Ads SDK (not served by the registries here): every load answers "no ad". */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	/** The SDK's error code for a request that got no ad. */
	private static final int ERROR_CODE_NO_FILL = 3;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String id) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null) {
			// Fails synchronously; the SDK answers later.
			listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		}
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
