/*
 * Broadcast receiver that logs each intent it gets. For the android.intent.action.EVENT_REMINDER
 * action, if the shared audio recorder reports state 1, it resets the record button image and
 * stops the recorder; other actions are only logged.
 */
package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdalin.funnyjokesmsrc.R;

class ReminderReceiver extends BroadcastReceiver {

	ReminderReceiver(SoundRecorder soundRecorder) {
		this.recorder = soundRecorder;
	}

	final SoundRecorder recorder;

	public void onReceive(Context context, Intent intent) {
		AppLog.log(this.recorder.logTag,"intent active");
		if (intent.getAction().equals("android.intent.action.EVENT_REMINDER")) {
			AppLog.log(this.recorder.logTag, "intent" + intent);
			if (this.recorder.audioRecorder.getState() == 1) {
				this.recorder.recordButton.setImageResource(R.drawable.record_record);
				this.recorder.audioRecorder.stop();
			}
		}
	}
}
