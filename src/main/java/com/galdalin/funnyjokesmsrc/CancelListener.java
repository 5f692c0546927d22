/*
 * Dialog click listener that holds the activity but takes no action on any button press.
 */
package com.galdalin.funnyjokesmsrc;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

final galdalinActivity activity;
	CancelListener (galdalinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
