package com.galdalin.funnyjokesmsrc;

import android.media.RingtoneManager;
import android.view.View;
import android.widget.Toast;

import util.ActionSheet;

class AlarmClickListener implements View.OnClickListener {

	final RowMenuListener parent;
	final ActionSheet dialog;

	AlarmClickListener(RowMenuListener parent, ActionSheet dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Type 3 marks the row as an alarm. The system default is then set from the
		// activity's ringtoneUri field.
		parent.adapter.activity.prepareRingtoneUri(3, parent.position);
		RingtoneManager.setActualDefaultRingtoneUri(
				parent.adapter.activity, RingtoneManager.TYPE_ALARM,
				parent.adapter.activity.ringtoneUri);

		dialog.dismiss();
		Toast.makeText(parent.adapter.activity,
				R.string.tip_set_alarm_success, 1000)
				.show();
	}

}
