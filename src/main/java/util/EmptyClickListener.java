/*
 * Dialog click listener whose onClick takes no action, whichever item or button is pressed.
 */
package util;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
	final SoundRecorder recorder;

	EmptyClickListener(SoundRecorder soundRecorder) {
		this.recorder = soundRecorder;
	}

	public void onClick(DialogInterface dialog,
			int which) {
	}
}
