/*
 * Finishes the activity whenever the dialog reports a click, regardless of which button index was
 * pressed.
 */
package com.galdalin.funnyjokesmsrc;

import android.content.DialogInterface;

class QuitDialogListener implements DialogInterface.OnClickListener {
	final galdalinActivity activity;
	QuitDialogListener (galdalinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
