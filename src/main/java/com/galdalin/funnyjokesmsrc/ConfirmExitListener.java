/*
 * When the chosen dialog item index is 0, stops the activity's playback and then finishes it;
 * every other index leaves everything unchanged.
 */
package com.galdalin.funnyjokesmsrc;

import android.content.DialogInterface;

class ConfirmExitListener implements android.content.DialogInterface.OnClickListener {
	final galdalinActivity activity;
	ConfirmExitListener (galdalinActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:// 退出
			activity.stopPlayback();
			activity.finish();
			break;
		default:
			break;
		}

	}
}
