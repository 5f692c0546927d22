/*
 * Caches the five child views of one list row so getView can rebind a recycled row without
 * repeated findViewById lookups.
 */
package com.galdalin.funnyjokesmsrc;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class RowViewHolder {
	ImageView icon;
	ImageButton menuButton;
	ImageButton playButton;
	TextView infoView;
	TextView titleView;
	final RingListAdapter adapter;
	RowViewHolder(RingListAdapter ringListAdapter) {
		this.adapter = ringListAdapter;
	}
}
