/*
 * Handler for the messages FormatChoiceListener posts: for what 1 it stores the message's MIME
 * string as requestedType, then calls onRequestedTypeSelected; other codes are only logged.
 */
package util;

import android.os.Handler;
import android.os.Message;

class RequestHandler extends Handler {

	final SoundRecorder recorder;

	RequestHandler(SoundRecorder soundRecorder) {
		this.recorder = soundRecorder;
	}

	public void handleMessage(Message message) {
		AppLog.log(recorder.logTag, "the Message is:" + message.what);
		switch (message.what) {
		default:
			break;
		case 1:
			this.recorder.requestedType = ((String) message.obj);
			AppLog.log(recorder.logTag, "mRequestedType is:" + this.recorder.requestedType);
			this.recorder.onRequestedTypeSelected();
		}
	}
}
