/*
 * Turns a dialog format choice into a message with what 1 carrying a MIME type string, disables
 * the record button, then posts the message to the recorder's request handler.
 */
package util;

import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;

class FormatChoiceListener implements DialogInterface.OnClickListener {

	final SoundRecorder recorder;

	FormatChoiceListener(SoundRecorder soundRecorder) {
		this.recorder = soundRecorder;
	}

	public void onClick(DialogInterface dialog, int which) {
		Log.d("SoundRecorder", "which=" + which);
		Message message = new Message();
		message.what = 1;
		// Index 0 picks audio/3gpp, while 1 and any other index give audio/amr.
		switch (which) {
		default:
			message.obj = "audio/amr";
			break;
		case 0:
			message.obj = "audio/3gpp";
			break;
		case 1:
			message.obj = "audio/amr";
		}
		this.recorder.recordButton.setEnabled(false);
		this.recorder.requestHandler.sendMessage(message);
	}
}
