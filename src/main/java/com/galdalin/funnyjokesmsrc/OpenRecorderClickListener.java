/*
 * Button listener that stops the activity's playback and then opens the SoundRecorder screen with
 * an explicit intent from the ring list activity.
 */
package com.galdalin.funnyjokesmsrc;

import android.content.Intent;
import android.view.View;

import util.SoundRecorder;

class OpenRecorderClickListener implements android.view.View.OnClickListener {
	final galdalinActivity activity;
	OpenRecorderClickListener (galdalinActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.stopPlayback();
		Intent intent = new Intent(activity, SoundRecorder.class);
		activity.startActivity(intent);
	}
}
