/*
 * Calls openMainActivity on message 1; because it is built in onCreate, it handles messages on the
 * UI thread.
 */
package com.galdalin.funnyjokesmsrc;

import android.os.Handler;
import android.os.Message;

class LaunchHandler extends Handler {

	final FirstActivity activity;

	LaunchHandler(FirstActivity first) {
		super();
		activity = first;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 1) {
			activity.openMainActivity();
		}

	}
}
