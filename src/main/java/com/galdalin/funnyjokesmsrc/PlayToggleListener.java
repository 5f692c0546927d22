/*
 * Toggles playback for one list row and moves the single "play" mark between rows. Each branch
 * updates the rows' "_play" values, refreshes the adapter, records playingPosition and, when
 * starting, calls playItem, which plays on a background thread.
 */
package com.galdalin.funnyjokesmsrc;

import android.view.View;

import java.util.HashMap;

import util.AppLog;

/**
 * playingPosition holds either the playing row index or 1500, meaning nothing is playing. A list with more
 * than 1500 rows would confuse row 1500 with idle.
 */
class PlayToggleListener implements android.view.View.OnClickListener {
	private int position;

	final RingListAdapter adapter;

	PlayToggleListener(RingListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Idle case: mark this row and start it, so tapping row 3 sets playingPosition to 3 and
		// plays row 3.
		if (adapter.activity.playingPosition == 1500) {
			adapter.activity.playEnabled = true;
			((HashMap) adapter.activity.ringList.get(this.position)).put(
					"_play", "play");
			AppLog.info("123", ""
					+ ((HashMap) adapter.activity.ringList
							.get(this.position)).get("_play"));
			adapter.activity.adapter.notifyDataSetChanged();
			adapter.activity.playingPosition = position;
			adapter.playItem(position);
		} else if (adapter.activity.playingPosition == position) {
			adapter.activity.stopPlayback();
			adapter.activity.playEnabled = false;
			((HashMap) adapter.activity.ringList.get(this.position)).put(
					"_play", "noplay");
			adapter.activity.adapter.notifyDataSetChanged();
			adapter.activity.playingPosition = 1500;
		} else {
			adapter.activity.stopPlayback();
			adapter.activity.playEnabled = true;
			((HashMap) adapter.activity.ringList.get(adapter.activity.playingPosition))
					.put("_play", "noplay");
			((HashMap) adapter.activity.ringList.get(this.position)).put(
					"_play", "play");
			adapter.activity.adapter.notifyDataSetChanged();
			adapter.activity.playingPosition = position;
			adapter.playItem(position);
		}

	}

}
