/*
 * Dismisses the row menu and starts the system contact picker, whose result comes back to the
 * activity's onActivityResult with request code 0.
 */
package com.galdalin.funnyjokesmsrc;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import util.ActionSheet;

class ContactClickListener implements View.OnClickListener {

	final RowMenuListener parent;
	final ActionSheet dialog;

	ContactClickListener(RowMenuListener parent, ActionSheet dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The result callback receives no row index, so the row is kept in this static field until
		// then.
		galdalinActivity.selectedPosition = parent.position;
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_PICK);
		intent.setData(ContactsContract.Contacts.CONTENT_URI);
		parent.adapter.activity.startActivityForResult(
				intent, 0);
		
		
	}
	

}
