/*
 * Robolectric tests of the action sheet shown for a row of the launched activity. Each test picks
 * an action on a row, then checks what follows: the media store's rows for that row's file, the
 * system sound settings, the contacts update and the latest toast. path reads a row's file from
 * ringList, and mediaRows looks that file up in the media store by "_data". Every test starts with
 * Host.setUp(true) and then launches the activity.
 */
package com.galdalin.funnyjokesmsrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RowMenuTest {
	private static String path(galdalinActivity activity, int position) {
		// Each ringList entry is a HashMap that holds the row's file path under "_dir"; a
		// non-String value there fails the cast.
		return (String) ((HashMap) activity.ringList.get(position)).get("_dir");
	}

	/** The media store's rows for the file at path, each as its _id and the given flag. */
	private static List<String> mediaRows(galdalinActivity activity, String path, String flag) {
		List<String> rows = new ArrayList<String>();
		// The path is bound to "_data=?" as an argument, so only rows for exactly that file match,
		// and try-with-resources closes the cursor.
		try (Cursor c = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { "_id", flag }, "_data=?", new String[] { path }, null)) {
			while (c.moveToNext()) {
				// A row with _id 5 and the flag set gives "5:1"; callers split on ":" to get the
				// id and test the flag with endsWith(":1").
				rows.add(c.getString(0) + ":" + c.getInt(1));
			}
		}
		return rows;
	}

	@Test
	public void sheetShowsSevenActionsAndStopsPlayback() throws Exception {
		Host.setUp(true);
		galdalinActivity activity = Host.launch().get();
		Host.play(activity, 0);
		List<String> titles = new ArrayList<String>();
		for (TextView item : Host.openSheet(activity, 0)) {
			titles.add(item.getText().toString());
		}
		// The titles must match in this exact order, so reordering the sheet breaks this test.
		assertEquals(List.of("Ringtone", "Notification", "Alarm", "Contact", "Rename", "Share", "Delete"), titles);
		// Row 0 was playing before the sheet opened, so this checks that opening the sheet leaves
		// the player stopped.
		assertFalse(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void eachKindSetsItsDefaultToTheFilesMediaRow() throws Exception {
		Host.setUp(true);
		galdalinActivity activity = Host.launch().get();
		// Each entry holds the action's string id, the settings key it should write, the media
		// column it should flag and the toast it should show.
		Object[][] kinds = { { R.string.action_ringtone, Settings.System.RINGTONE, "is_ringtone", "Ringtone set." },
				{ R.string.action_notification, Settings.System.NOTIFICATION_SOUND, "is_notification", "Notification sound set." },
				{ R.string.action_Alarm, Settings.System.ALARM_ALERT, "is_alarm", "Alarm sound set." } };
		// Kind i is applied to row i, so each kind works on a different file and starts with no
		// media row of its own.
		for (int i = 0; i < kinds.length; i++) {
			Host.choose(activity, i, (Integer) kinds[i][0]);
			List<String> rows = mediaRows(activity, path(activity, i), (String) kinds[i][2]);
			// Exactly one media row per file means no duplicate row was inserted for it.
			assertEquals(1, rows.size());
			assertTrue(rows.get(0).endsWith(":1"));
			String id = rows.get(0).split(":")[0];
			// The setting must name the media row's content URI, ending in "/audio/media/" plus
			// that row's _id.
			assertTrue(Settings.System.getString(activity.getContentResolver(), (String) kinds[i][1])
					.endsWith("/audio/media/" + id));
			assertEquals(kinds[i][3], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void secondSetOfTheSameFileUpdatesItsRow() throws Exception {
		Host.setUp(true);
		galdalinActivity activity = Host.launch().get();
		Host.choose(activity, 0, R.string.action_notification);
		// Setting the same file a second time must reuse its row: the assertions below expect one
		// row, now with is_ringtone 1.
		Host.choose(activity, 0, R.string.action_ringtone);
		List<String> rows = mediaRows(activity, path(activity, 0), "is_ringtone");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0).endsWith(":1"));
		assertTrue(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE)
				.endsWith("/audio/media/" + rows.get(0).split(":")[0]));
	}

	@Test
	public void contactGetsTheFileAsRingtoneOrAFailureToast() throws Exception {
		Host.setUp(true);
		galdalinActivity activity = Host.launch().get();
		Host.choose(activity, 1, R.string.action_contact);
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
		Uri contact = Uri.parse("content://com.android.contacts/contacts/17");
		// The picked contact's id, 17, is fed back through the pick result, and the update below
		// must target that contact.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
		ShadowContentResolver.UpdateStatement update = shadowOf(activity.getContentResolver()).getUpdateStatements().get(0);
		assertEquals(contact, update.getUri());
		// The selection is built from the contact's id, 17 here, as taken from the returned URI.
		assertEquals("_id = 17", update.getWhere());
		String id = mediaRows(activity, path(activity, 1), "is_ringtone").get(0).split(":")[0];
		assertTrue(update.getContentValues().getAsString("custom_ringtone").endsWith("/audio/media/" + id));
		assertEquals("Ringtone set.", ShadowToast.getTextOfLatestToast());

		galdalinActivity fresh = Host.launch().get();
		// Deleting row 2's file makes the contact action fail, so the failure toast is expected
		// instead of "Ringtone set.".
		new File(path(fresh, 2)).delete();
		Host.choose(fresh, 2, R.string.action_contact);
		shadowOf(fresh).receiveResult(shadowOf(fresh).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(contact));
		assertEquals("Could not set the ringtone.", ShadowToast.getTextOfLatestToast());
	}
}
