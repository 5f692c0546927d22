package com.galdalin.funnyjokesmsrc;

import android.media.MediaPlayer;

import java.util.HashMap;

/**
 * Resets the player and sets the row and playingPosition back to idle (1500), matching what
 * PlayToggleListener expects.
 */
class PlaybackCompletionListener implements android.media.MediaPlayer.OnCompletionListener {

	final PlayRingTask task;
	PlaybackCompletionListener (PlayRingTask task) {
		this.task = task;
	}
	@Override
	public void onCompletion(MediaPlayer player) {
		task.adapter.activity.mediaPlayer.stop();
		task.adapter.activity.mediaPlayer.reset();
		task.adapter.activity.playEnabled = false;
		((HashMap) task.adapter.activity.ringList.get(task.position)).put("_play", "noplay");
		task.adapter.activity.adapter.notifyDataSetChanged();
		task.adapter.activity.playingPosition = 1500;
	}

	
}
