/*
 * Robolectric tests of SoundRecorder, opened from the list's record button with the intent the
 * list starts. They check the button image at each step and the elapsed-time text. They check that
 * an AMR recording appears as a new fourth row once the list pauses and resumes. They also check
 * that cancelling the format dialog restores the record image and that a reminder broadcast stops
 * the recording.
 */
package com.galdalin.funnyjokesmsrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

import util.FileLister;
import util.SoundRecorder;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
	private static int image(ImageButton button) {
		// Reads which drawable resource the button's current image was created from, so the tests
		// compare resource ids.
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	/** Taps record and picks the format at index which. */
	private static void record(ImageButton button, int which) {
		button.performClick();
		// Index 0 of the format list is 3GPP and index 1 is AMR, matching the order SoundRecorder
		// gives.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static SoundRecorder openRecorder(galdalinActivity activity) {
		activity.findViewById(R.id.btn_recod).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return Robolectric.buildActivity(SoundRecorder.class, intent).setup().get();
	}

	@Test
	public void recordingAnAmrAddsARow() throws Exception {
		Host.setUp(true);
		ActivityController<galdalinActivity> list = Host.launch();
		SoundRecorder recorder = openRecorder(list.get());
		ImageButton button = recorder.findViewById(R.id.record_button);
		record(button, 1);
		assertEquals(R.drawable.record_stop, image(button));
		// Advancing the clock two seconds runs the once-a-second update twice, so the text reads
		// 00:02.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("00:02", ((TextView) recorder.findViewById(R.id.record_time)).getText().toString());
		button.performClick();
		assertEquals(R.drawable.record_record, image(button));

		// Pausing and resuming makes the list pick up the new file, which shows as row 3 after the
		// three copied sounds.
		list.pause().resume();
		HashMap row = (HashMap) list.get().ringList.get(3);
		assertTrue(((String) row.get("_dir")).endsWith(".amr"));
		assertTrue(new File((String) row.get("_dir")).exists());
	}

	@Test
	public void cancelRestoresImageAndReminderStopsRecording() throws Exception {
		Host.setUp(true);
		SoundRecorder recorder = openRecorder(Host.launch().get());
		ImageButton button = recorder.findViewById(R.id.record_button);
		button.performClick();
		assertEquals(R.drawable.record_stop, image(button));
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.record_record, image(button));

		record(button, 0);
		assertEquals(R.drawable.record_stop, image(button));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.EVENT_REMINDER"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.record_record, image(button));
		button.performClick();
		// Once the reminder has stopped recording, a tap asks for a format again rather than
		// stopping anything.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Only the one 3GPP recording exists, because the cancelled attempt made no file.
		assertEquals(1, new File(FileLister.getDirectory()).list((dir, name) -> name.endsWith(".3gp")).length);
	}
}
