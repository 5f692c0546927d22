/*
 * Handles a click on any view by starting an ACTION_VIEW intent on a market search URI, using the
 * activity given at construction to start it.
 */
package com.galdalin.funnyjokesmsrc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store's list of the maker's other apps.
 */
class MoreClickListener implements View.OnClickListener {
	final galdalinActivity activity;
	MoreClickListener (galdalinActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:galdalin")));
	}
}
