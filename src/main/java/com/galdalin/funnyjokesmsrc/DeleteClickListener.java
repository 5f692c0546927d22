/*
 * Passes the row position to the activity's confirmDelete, which asks before deleting, and then
 * closes the row menu.
 */
package com.galdalin.funnyjokesmsrc;

import android.view.View;

import util.ActionSheet;

class DeleteClickListener implements View.OnClickListener {

	final RowMenuListener parent;
	final ActionSheet dialog;

	DeleteClickListener(RowMenuListener parent, ActionSheet dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		parent.adapter.activity.confirmDelete(parent.position);
		dialog.dismiss();
	}

}
