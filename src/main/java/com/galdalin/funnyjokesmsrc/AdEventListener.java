/*
 * Receives the interstitial ad's load callbacks and writes each outcome to the debug log under the
 * tag "Logger", with the error code when loading fails.
 */
package com.galdalin.funnyjokesmsrc;

import com.google.android.gms.ads.AdListener;

import util.AppLog;

/**
 * Logs what became of the interstitial ad.
 */
class AdEventListener extends AdListener {
	final galdalinActivity activity;
	AdEventListener (galdalinActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onAdLoaded() {
		AppLog.debug("Logger", "interstitial ad loaded");
	}
	@Override
	public void onAdFailedToLoad(int errorCode) {
		AppLog.debug("Logger", "interstitial ad failed: " + errorCode);
	}
}
