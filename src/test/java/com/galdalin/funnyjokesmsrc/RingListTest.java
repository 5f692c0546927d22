/*
 * Robolectric tests of the sound list. They cover a row's title, size and length text and its play
 * image. They check that play and stop switch between rows and reset when a clip completes. They
 * also check the dialog each unusable sdcard state shows. The sounds and their media lengths come
 * from Host.setUp.
 */
package com.galdalin.funnyjokesmsrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;

import util.FileLister;

@RunWith(RobolectricTestRunner.class)
public class RingListTest {
	private static int playImage(View row) {
		return shadowOf(((ImageButton) row.findViewById(R.id.listplay)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void rowsShowTitleSizeAndLength() throws Exception {
		Host.setUp(true);
		galdalinActivity activity = Host.launch().get();
		View row = Host.row(activity, 1);
		assertEquals("joke_horn", ((TextView) row.findViewById(R.id.row_title)).getText().toString());
		// 8KB is the file length rounded up to whole kilobytes by FileLister. 00:01 is the clip
		// length Host gave the media player.
		assertEquals("Size: 8KB  Length: 00:01", ((TextView) row.findViewById(R.id.ring_info)).getText().toString());
		assertEquals(R.drawable.listplay, playImage(row));
	}

	@Test
	public void playSwitchesStopsAndResetsOnCompletion() throws Exception {
		Host.setUp(true);
		galdalinActivity activity = Host.launch().get();
		Host.play(activity, 0);
		assertEquals(R.drawable.liststop, playImage(Host.row(activity, 0)));
		assertTrue(activity.mediaPlayer.isPlaying());

		// Playing another row resets the first row's image, so only one row shows the stop image
		// at a time.
		Host.play(activity, 1);
		assertEquals(R.drawable.listplay, playImage(Host.row(activity, 0)));
		assertEquals(R.drawable.liststop, playImage(Host.row(activity, 1)));
		assertTrue(activity.mediaPlayer.isPlaying());

		// A plain click suffices here, because the stop is checked straight after it with no wait.
		Host.row(activity, 1).findViewById(R.id.listplay).performClick();
		assertFalse(activity.mediaPlayer.isPlaying());
		assertEquals(R.drawable.listplay, playImage(Host.row(activity, 1)));

		Host.play(activity, 1);
		// Two seconds of clock time passes the clip's end, so completion resets the row's _play to
		// noplay and its image to play.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("noplay", ((HashMap) activity.ringList.get(1)).get("_play"));
		assertEquals(R.drawable.listplay, playImage(Host.row(activity, 1)));
		assertEquals(1500, activity.playingPosition);
	}

	@Test
	public void storageStatesShowTheirDialogs() throws Exception {
		Host.setUp(true);
		// Each unusable state shows its own message, and its OK button finishes the activity.
		String[][] cases = { { "mounted_ro", "The sdcard is read-only." },
				{ "shared", "The sdcard is shared with a computer." } };
		for (String[] c : cases) {
			ShadowEnvironment.setExternalStorageState(c[0]);
			galdalinActivity activity = Robolectric.buildActivity(galdalinActivity.class).setup().get();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(c[1], shadowOf(dialog).getMessage().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(activity.isFinishing());
		}

		// The activity is built directly, without FirstActivity's copy, so one sound is put in the
		// ring folder by hand. This shows that a removed card still lists the files already in the
		// folder.
		new File(FileLister.getDirectory()).mkdirs();
		Files.copy(new File("src/main/assets/joke_horn.wav").toPath(),
				new File(FileLister.getDirectory(), "joke_horn.wav").toPath());
		ShadowEnvironment.setExternalStorageState("removed");
		galdalinActivity activity = Robolectric.buildActivity(galdalinActivity.class).setup().get();
		assertEquals("No sdcard found.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(1, activity.ringList.size());
	}
}
