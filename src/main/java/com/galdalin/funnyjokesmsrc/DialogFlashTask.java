/*
 * Shows the activity's progress dialog and dismisses it straight away, on whatever thread runs
 * this task.
 */
package com.galdalin.funnyjokesmsrc;

class DialogFlashTask implements Runnable {
	final galdalinActivity activity;
	DialogFlashTask (galdalinActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.progressDialog.show();
		activity.progressDialog.dismiss();
	}
}
