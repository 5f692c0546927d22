/*
 * Activity that records audio into the ring folder through an AudioRecorder. Tapping record while
 * recording stops it and restores the record image. While idle, a tap switches to the stop image
 * at once and asks for a format, with listeners built on this activity. onRequestedTypeSelected
 * then starts the recorder with requestedType and begins a once-a-second time display. On failure
 * it restores the image and shows an error instead. The reminder receiver is registered only
 * between onResume and onPause.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdalin.funnyjokesmsrc.R;

/**
 * Records a new sound into the ring folder. The record button asks for a format while idle and
 * stops the recording while it runs.
 */
public class SoundRecorder extends Activity {
	String logTag = "SoundRecorder";
	AudioRecorder audioRecorder;
	ImageButton recordButton;
	RequestHandler requestHandler;
	String requestedType;
	private TextView timeView;
	private RecorderRunnable updater;
	private ReminderReceiver reminderReceiver;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.recorder);
		timeView = (TextView) findViewById(R.id.record_time);
		recordButton = (ImageButton) findViewById(R.id.record_button);
		recordButton.setOnClickListener(new RecordClickListener(this));
		audioRecorder = new AudioRecorder();
		requestHandler = new RequestHandler(this);
		updater = new RecorderRunnable(this);
		reminderReceiver = new ReminderReceiver(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(reminderReceiver, new IntentFilter(
				"android.intent.action.EVENT_REMINDER"));
	}

	@Override
	protected void onPause() {
		unregisterReceiver(reminderReceiver);
		super.onPause();
	}

	void onRecordButtonClick() {
		if (audioRecorder.getState() == 1) {
			audioRecorder.stop();
			recordButton.setImageResource(R.drawable.record_record);
			return;
		}
		// The stop image is set before any format is chosen, so if the dialog is cancelled the
		// cancel path has to put the record image back.
		recordButton.setImageResource(R.drawable.record_stop);
		new AlertDialog.Builder(this).setTitle(R.string.record_format)
				.setItems(new String[] { "3GPP", "AMR" }, new FormatChoiceListener(this))
				.setOnCancelListener(new DialogCancelListener(this)).show();
	}

	void onRequestedTypeSelected() {
		try {
			// requestedType has to be set before this call. Any value other than "audio/amr"
			// records 3GPP.
			audioRecorder.start(requestedType, FileLister.getDirectory());
			runScheduledUpdate();
		} catch (Exception e) {
			AppLog.log(logTag, "record failed: " + e);
			recordButton.setImageResource(R.drawable.record_record);
			new AlertDialog.Builder(this).setMessage(R.string.record_failed)
					.setPositiveButton(R.string.alert_ok_button, new EmptyClickListener(this))
					.show();
		}
		// Runs on both outcomes, so the button is usable whether or not recording started.
		recordButton.setEnabled(true);
	}

	/**
	 * Shows the elapsed time and comes back a second later while recording.
	 */
	void runScheduledUpdate() {
		// Stops rescheduling once the recorder is idle, so stopping ends the loop without removing
		// the posted callback.
		if (audioRecorder.getState() == 1) {
			timeView.setText(TimeFormatter.formatSeconds(audioRecorder.getElapsedSeconds()));
			requestHandler.postDelayed(updater, 1000);
		}
	}
}
