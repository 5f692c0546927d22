package com.galdalin.funnyjokesmsrc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import host.AdsHost;
import host.MediaStoreProvider;
import util.FileLister;

/**
 * Does what the device and the ads host would do for the app: a mounted sdcard, a network when
 * online, the media store, each sound's real length for the media player, and the ads host.
 */
final class Host {
	private static AdsHost adsHost;

	static void setUp(boolean online) throws Exception {
		// Mounted storage lets galdalinActivity list the sounds; RingListTest covers the other
		// states.
		ShadowEnvironment.setExternalStorageState("mounted");
		Context context = RuntimeEnvironment.getApplication();
		// Offline means no active network at all, which NetworkChecker reads as unavailable.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
		// The media store lives under the authority "media", so the provider takes that name.
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		// Each asset gets its length at the path FirstActivity copies it to, before the copy
		// exists.
		for (File sound : new File("src/main/assets").listFiles()) {
			addSound(sound, FileLister.getDirectory() + sound.getName());
		}
		// One ads host per JVM; later setUps only point the proxy at it again.
		if (adsHost == null) {
			adsHost = new AdsHost(new File("stubs/adshost"));
		}
		adsHost.useAsProxy();
	}

	/** Gives the media player the length that the WAV file sound holds, for the file at path. */
	static void addSound(File sound, String path) throws Exception {
		AudioFileFormat format = AudioSystem.getAudioFileFormat(sound);
		// Frames over frame rate, cut to whole ms: 88200 frames at 44100 Hz give 2000 ms.
		int ms = (int) (format.getFrameLength() * 1000 / format.getFormat().getFrameRate());
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(ms, 0));
	}

	/** Starts FirstActivity, waits for InitTask and opens the activity its intent resolves to. */
	static ActivityController<galdalinActivity> launch() throws Exception {
		FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
		// Polls up to 1000 times every 10 ms, about 10 s, while InitTask runs off the main thread;
		// idling runs what it posts back.
		for (int i = 0; i < 1000 && !first.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The activity is found from FirstActivity's intent through the manifest, not named here.
		Intent intent = shadowOf(first).getNextStartedActivity();
		ResolveInfo info = first.getPackageManager().resolveActivity(intent, 0);
		Class<? extends Activity> main = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		return (ActivityController<galdalinActivity>) Robolectric.buildActivity(main, intent).setup();
	}

	/** The list's view of a row, once the list has been laid out. */
	static View row(galdalinActivity activity, int position) {
		// Idle first so the adapter's views exist; getChildAt counts only rows on screen, so the
		// position must be visible.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getListView().getChildAt(position);
	}

	/** Taps a row's play button and waits until PlayRingTask has started the clip. */
	static void play(galdalinActivity activity, int position) throws InterruptedException {
		ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
		// A new completion listener marks that the clip started; waiting stops after 500 tries of
		// 10 ms.
		Object before = player.getOnCompletionListener();
		row(activity, position).findViewById(R.id.listplay).performClick();
		for (int i = 0; i < 500 && player.getOnCompletionListener() == before; i++) {
			Thread.sleep(10);
		}
	}

	/** Taps a row's menu button and returns the sheet's items in the order shown. */
	static List<TextView> openSheet(galdalinActivity activity, int position) {
		row(activity, position).findViewById(R.id.lajit).performClick();
		// The sheet is the application's latest popup; its children are rows, and theirs the
		// items.
		ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
				.getLatestPopupWindow().getContentView();
		List<TextView> items = new ArrayList<TextView>();
		for (int r = 0; r < sheet.getChildCount(); r++) {
			ViewGroup line = (ViewGroup) sheet.getChildAt(r);
			for (int c = 0; c < line.getChildCount(); c++) {
				items.add((TextView) line.getChildAt(c));
			}
		}
		return items;
	}

	/** Opens a row's sheet and taps the action with that title. */
	static void choose(galdalinActivity activity, int position, int title) {
		for (TextView item : openSheet(activity, position)) {
			// Titles are compared with the string resource, so locale does not matter; every match
			// is tapped.
			if (item.getText().toString().equals(activity.getString(title))) {
				item.performClick();
			}
		}
	}
}
