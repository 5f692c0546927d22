/*
 * Sets the row's file as the default phone ringtone. prepareRingtoneUri with type 1 fills the
 * activity's ringtoneUri, so it must run before setActualDefaultRingtoneUri reads that field.
 */
package com.galdalin.funnyjokesmsrc;

import android.media.RingtoneManager;
import android.view.View;
import android.widget.Toast;

import util.ActionSheet;

class RingtoneClickListener implements View.OnClickListener {

	final RowMenuListener parent;
	final ActionSheet dialog;

	RingtoneClickListener(RowMenuListener parent, ActionSheet dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		parent.adapter.activity.prepareRingtoneUri(1, parent.position);
		RingtoneManager.setActualDefaultRingtoneUri(
				parent.adapter.activity, RingtoneManager.TYPE_RINGTONE,
				parent.adapter.activity.ringtoneUri);
		dialog.dismiss();
		Toast.makeText(parent.adapter.activity,
				R.string.tip_set_ring_success, 1000).show();
	}

}
