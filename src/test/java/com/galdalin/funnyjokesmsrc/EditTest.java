/*
 * Robolectric tests of a row's rename, delete and share actions, each driven through Host. Each
 * test sets up the sdcard and sounds, launches the list, opens a row's action sheet and taps an
 * action. It then presses a dialog button and idles the main looper so the result lands. Finally
 * it checks the files on disk, the ringList rows and the latest toast.
 */
package com.galdalin.funnyjokesmsrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

import util.FileLister;

@RunWith(RobolectricTestRunner.class)
public class EditTest {
	private static HashMap row(galdalinActivity activity, int position) {
		return (HashMap) activity.ringList.get(position);
	}

	/**
	 * Idles the main looper after the press so that any work the button posts has run before the
	 * assertions.
	 */
	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Fills the rename dialog's text field before pressing the given button, so a negative press
	 * shows that typing alone changes nothing.
	 */
	private static void rename(galdalinActivity activity, int position, String name, int button) {
		Host.choose(activity, position, R.string.action_rename);
		((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.username_edit)).setText(name);
		click(button);
	}

	@Test
	public void renameMovesTheFileAndShowsTheTypedName() throws Exception {
		Host.setUp(true);
		galdalinActivity activity = Host.launch().get();
		String dir = FileLister.getDirectory();
		rename(activity, 1, "my horn", DialogInterface.BUTTON_NEGATIVE);
		assertTrue(new File(dir, "joke_horn.wav").exists());

		// A typed space becomes an underscore in the file name, while the row title keeps the name
		// as typed.
		rename(activity, 1, "my horn", DialogInterface.BUTTON_POSITIVE);
		assertFalse(new File(dir, "joke_horn.wav").exists());
		assertTrue(new File(dir, "my_horn.wav").exists());
		assertEquals("my horn", row(activity, 1).get("_title"));
		assertEquals("Sound renamed.", ShadowToast.getTextOfLatestToast());

		File beep = new File((String) row(activity, 0).get("_dir"));
		// Row 1's file is now my_horn.wav, so renaming row 0 to the same name must fail and leave
		// row 0's file in place.
		rename(activity, 0, "my horn", DialogInterface.BUTTON_POSITIVE);
		assertTrue(beep.exists());
		assertEquals("The file is missing or the name is taken.", ShadowToast.getTextOfLatestToast());

		// With row 1's file gone, the rename fails with the same message as a name that is taken.
		new File(dir, "my_horn.wav").delete();
		rename(activity, 1, "again", DialogInterface.BUTTON_POSITIVE);
		assertEquals("The file is missing or the name is taken.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteAsksThenRemovesFileAndRow() throws Exception {
		Host.setUp(true);
		galdalinActivity activity = Host.launch().get();
		File first = new File((String) row(activity, 0).get("_dir"));
		Host.choose(activity, 0, R.string.action_Del);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(first.exists());
		assertEquals(3, activity.ringList.size());

		Host.choose(activity, 0, R.string.action_Del);
		click(DialogInterface.BUTTON_POSITIVE);
		assertFalse(first.exists());
		assertEquals(2, activity.ringList.size());
		assertEquals("Sound deleted.", ShadowToast.getTextOfLatestToast());

		// The file is deleted behind the list's back. Confirming the delete then leaves the row
		// count at 2 and reports the missing file.
		new File((String) row(activity, 0).get("_dir")).delete();
		Host.choose(activity, 0, R.string.action_Del);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(2, activity.ringList.size());
		assertEquals("The file does not exist.", ShadowToast.getTextOfLatestToast());

		// An empty path makes the action fail before any confirm dialog opens. assertSame checks
		// this against the dialog shown last.
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		row(activity, 1).put("_dir", "");
		Host.choose(activity, 1, R.string.action_Del);
		assertEquals("Could not delete this sound.", ShadowToast.getTextOfLatestToast());
		assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void shareOpensChooserOverSend() throws Exception {
		Host.setUp(true);
		galdalinActivity activity = Host.launch().get();
		Host.choose(activity, 2, R.string.action_share);
		// The share intent is wrapped in a chooser, so the SEND intent is read from the chooser's
		// EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share the sound with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(new File((String) row(activity, 2).get("_dir"))), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("A funny sound for you", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
