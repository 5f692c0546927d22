/*
 * Finishes the activity on any dialog click, whichever button index is passed in.
 */
package com.galdalin.funnyjokesmsrc;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final galdalinActivity activity;
	ExitDialogListener (galdalinActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
