/*
 * Reads the typed name from the dialog's username_edit field into the activity's selectedName,
 * then renames the ring at index.
 */
package com.galdalin.funnyjokesmsrc;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

class UsernameConfirmListener implements android.content.DialogInterface.OnClickListener {
	final galdalinActivity activity;
	final View view;
	final int index;
	UsernameConfirmListener (galdalinActivity activity, View v, int index) {
		this.activity = activity;
		this.view = v;
		this.index = index;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// If reading the field throws, renameRing still runs with whatever selectedName held
		// before.
		try {
			activity.nameEditText = (EditText) view.findViewById(R.id.username_edit);
			activity.selectedName = activity.nameEditText.getText().toString();
		} catch (Exception e) {
		}
		activity.renameRing(index, activity.selectedName);
	}
}
