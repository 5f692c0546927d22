/*
 * Forwards each click on its view to SoundRecorder.onRecordButtonClick, so the button handling
 * stays in SoundRecorder.
 */
package util;

import android.view.View;

class RecordClickListener implements View.OnClickListener {

	final SoundRecorder recorder;

	RecordClickListener(SoundRecorder soundRecorder) {
		this.recorder = soundRecorder;
	}

	public void onClick(View view) {
		this.recorder.onRecordButtonClick();
	}
}
