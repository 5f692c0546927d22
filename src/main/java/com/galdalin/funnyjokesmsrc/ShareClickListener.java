/*
 * Has the activity offer the row's file to other apps through a send chooser, then closes the row
 * menu.
 */
package com.galdalin.funnyjokesmsrc;

import android.view.View;

import util.ActionSheet;

class ShareClickListener implements View.OnClickListener {

	final RowMenuListener parent;
	final ActionSheet dialog;

	ShareClickListener(RowMenuListener parent, ActionSheet dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		parent.adapter.activity.shareRingtone(parent.position);
		dialog.dismiss();
	}

}
