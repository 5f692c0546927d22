/*
 * Robolectric tests of leaving the list. The back key first shows a quit-or-rate dialog: its
 * positive button finishes the activity, and its negative button opens this app's store page.
 * After rating, back shows an Exit list, where item 0 finishes the activity and item 1 does not. A
 * last test checks the store search opened by the more button.
 */
package com.galdalin.funnyjokesmsrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
	/**
	 * Calls onKeyDown directly rather than dispatching the key, then returns whichever dialog
	 * appeared last.
	 */
	private static AlertDialog back(galdalinActivity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backAsksToQuitOrRateThenOffersExitOptions() throws Exception {
		Host.setUp(true);
		galdalinActivity quitter = Host.launch().get();
		click(back(quitter), DialogInterface.BUTTON_POSITIVE);
		assertTrue(quitter.isFinishing());

		galdalinActivity activity = Host.launch().get();
		// Starts a clip first, so the test can check that pressing back stops playback.
		Host.play(activity, 0);
		AlertDialog quit = back(activity);
		assertFalse(activity.mediaPlayer.isPlaying());
		assertEquals("Leaving?", shadowOf(quit).getTitle().toString());
		click(quit, DialogInterface.BUTTON_NEGATIVE);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.galdalin.funnyjokesmsrc", rate.getDataString());

		// The rate click recorded that the user was asked, so the same back key now shows the exit
		// options instead.
		AlertDialog options = back(activity);
		assertEquals("Exit", shadowOf(options).getTitle().toString());
		shadowOf(options).clickOnItem(1);
		assertFalse(activity.isFinishing());
		shadowOf(back(activity)).clickOnItem(0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreOpensTheMakersAppsInTheStore() throws Exception {
		Host.setUp(true);
		galdalinActivity activity = Host.launch().get();
		activity.findViewById(R.id.btn_more).performClick();
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getDataString().startsWith("market://search?q=pub:"));
	}
}
