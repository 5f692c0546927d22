/*
 * Runnable whose every run delegates to SoundRecorder.runScheduledUpdate on the held recorder.
 */
package util;

class RecorderRunnable implements Runnable {
	final SoundRecorder recorder;

	RecorderRunnable(SoundRecorder soundRecorder) {
		this.recorder = soundRecorder;
	}

	public void run() {
		this.recorder.runScheduledUpdate();
	}
}
