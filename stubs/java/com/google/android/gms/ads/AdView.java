/* Stand-in for the Google Mobile Ads SDK (not served by the registries here): a banner that never has an ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	/** With no ad, the banner takes no room. */
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		setMeasuredDimension(0, 0);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String id) {
	}

	public void loadAd(AdRequest request) {
	}
}
