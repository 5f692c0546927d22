/*
 * Dialog click listener that stores the activity but ignores every click, whatever button was
 * pressed.
 */
package com.galdalin.funnyjokesmsrc;

import android.content.DialogInterface;

class IgnoreClickListener implements DialogInterface.OnClickListener {
	final galdalinActivity activity;
	IgnoreClickListener (galdalinActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
