/*
 * Refreshes the owning activity's list adapter when a message with what equal to 1 arrives; every
 * other message code is ignored.
 */
package com.galdalin.funnyjokesmsrc;

import android.os.Handler;
import android.os.Message;

class AdapterRefreshHandler extends Handler {

	final RingListAdapter adapter;
	AdapterRefreshHandler (RingListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	@Override
	public void handleMessage(Message message) {
		switch (message.what)
		{
		case 1:
			this.adapter.activity.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
