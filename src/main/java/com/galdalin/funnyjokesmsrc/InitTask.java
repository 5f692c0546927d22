/*
 * Runs the launch screen's setup, swallowing any Exception, then sends message 1 even after a
 * failure so the launch screen moves on.
 */
package com.galdalin.funnyjokesmsrc;

class InitTask implements Runnable{
	final FirstActivity activity;
	InitTask (FirstActivity first) {
		activity = first;
	}
	@Override
	public void run() {
		try {
			activity.loadAdsAndConfig();
		} catch (Exception  e) {

		}
		
		activity.messageHandler.sendEmptyMessage(1);

	}
}
