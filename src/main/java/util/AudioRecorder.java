/*
 * Wraps MediaRecorder to capture microphone audio into a timestamped file under a given folder,
 * and keeps a flag for idle or recording. start opens the file, then configures and starts the
 * recorder. Only after that does it set the start time and the state. Both stop and
 * getElapsedSeconds rely on that order.
 */
package util;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone into a new file of a folder. getState is 0 while idle and 1 while
 * recording.
 */
public class AudioRecorder {
	private MediaRecorder recorder;
	private FileOutputStream output;
	private long startTime;
	private int state = 0;

	public int getState() {
		return state;
	}

	/**
	 * Starts recording as "audio/amr" (".amr") or, for any other type, as 3GPP (".3gp").
	 */
	public void start(String type, String dir) throws IOException {
		boolean amr = "audio/amr".equals(type);
		FileUtil.createDir(dir);
		File file = new File(dir, "record_" + System.currentTimeMillis()
				+ (amr ? ".amr" : ".3gp"));
		output = new FileOutputStream(file);
		try {
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(amr ? MediaRecorder.OutputFormat.AMR_NB
					: MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(output.getFD());
			recorder.prepare();
			recorder.start();
		} catch (RuntimeException e) {
			output.close();
			file.delete();
			throw new IOException(e);
		}
		startTime = SystemClock.elapsedRealtime();
		state = 1;
	}

	public int getElapsedSeconds() {
		// Whole seconds, rounded down: 2999 ms reads as 2.
		return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
	}

	public void stop() {
		// Acts only while recording, so a second stop, or a stop before any start, does nothing.
		if (state == 1) {
			state = 0;
			recorder.stop();
			recorder.release();
			try {
				output.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
