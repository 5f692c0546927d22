package com.galdalin.funnyjokesmsrc;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store's page of this app and records that the user was asked, so the back key shows
 * the exit options from then on.
 */
class RateClickListener implements DialogInterface.OnClickListener {
	final galdalinActivity activity;
	RateClickListener (galdalinActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
		// Recorded after the store opens, so the next back key offers the exit options instead of
		// the quit question.
		activity.reportQuit();
	}
}
