/*
 * Background job from RingListAdapter.playItem: loads the row's "_dir" path into the activity's
 * shared MediaPlayer, prepares it synchronously, starts it, then registers a
 * PlaybackCompletionListener that returns the row to idle; errors are only printed.
 */
package com.galdalin.funnyjokesmsrc;

import java.util.HashMap;

class PlayRingTask implements Runnable {
	final RingListAdapter adapter;
	final int position;
	
	PlayRingTask (RingListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void run() {
		try {
			String str = (String) ((HashMap) adapter.activity.ringList.get(position)).get("_dir");
			this.adapter.activity.mediaPlayer.setDataSource(str);
			this.adapter.activity.mediaPlayer.prepare();
			this.adapter.activity.mediaPlayer.start();
			this.adapter.activity.mediaPlayer
					.setOnCompletionListener(new PlaybackCompletionListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
