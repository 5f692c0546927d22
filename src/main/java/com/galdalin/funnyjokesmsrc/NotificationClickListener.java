/*
 * Makes the row's file the system default notification sound. The activity registers or flags the
 * file in MediaStore and leaves its content URI in ringtoneUri. That field is then passed to
 * RingtoneManager before the menu closes and a toast reports success.
 */
package com.galdalin.funnyjokesmsrc;

import android.media.RingtoneManager;
import android.view.View;
import android.widget.Toast;

import util.ActionSheet;

class NotificationClickListener implements View.OnClickListener {

	final RowMenuListener parent;
	final ActionSheet dialog;

	NotificationClickListener(RowMenuListener parent, ActionSheet dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Type 2 marks the row as a notification, whether it is new in MediaStore or already there.
		parent.adapter.activity.prepareRingtoneUri(2, parent.position);
		RingtoneManager.setActualDefaultRingtoneUri(
				parent.adapter.activity,
				RingtoneManager.TYPE_NOTIFICATION,
				parent.adapter.activity.ringtoneUri);

		dialog.dismiss();
		Toast.makeText(parent.adapter.activity,
				R.string.tip_set_notification_success, 1000)
				.show();
	}

}
