/*
 * When a dialog is cancelled, restores the record button's image on the shared SoundRecorder, but
 * only while its audio recorder reports state 0.
 */
package util;

import android.content.DialogInterface;

import com.galdalin.funnyjokesmsrc.R;

class DialogCancelListener implements DialogInterface.OnCancelListener {

	final SoundRecorder recorder;

	DialogCancelListener(SoundRecorder soundRecorder) {
		this.recorder = soundRecorder;
	}

	public void onCancel(DialogInterface dialog) {
		if (this.recorder.audioRecorder.getState() == 0)
			this.recorder.recordButton.setImageResource(R.drawable.record_record);
	}
}
