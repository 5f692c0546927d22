/*
 * Robolectric tests of the launch path. FirstActivity fetches ad unit ids from the ads host,
 * stores them in the "config" preferences, copies the asset sounds into the ring folder and opens
 * the list. The launch is run once online, once offline, and once against a host whose file lacks
 * the expected element. Each run checks which ids were stored.
 */
package com.galdalin.funnyjokesmsrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import host.AdsHost;
import util.ConfigLoader;
import util.FileLister;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	private Map<String, String> adIds(galdalinActivity activity) {
		return new ConfigLoader(activity).load("config");
	}

	@Test
	public void launchStoresServedAdIdsCopiesSoundsOnceAndOpensList() throws Exception {
		Host.setUp(true);
		galdalinActivity activity = Host.launch().get();
		Map<String, String> ids = adIds(activity);
		assertEquals("ca-app-pub-host-banner", ids.get("adone"));
		assertEquals("ca-app-pub-host-second", ids.get("adtwo"));
		assertEquals("ca-app-pub-host-interstitial", ids.get("adthr"));
		// Also checks the stored "start" value after a single launch.
		assertEquals("2", new ConfigLoader(activity).getString("config", "start"));
		File dir = new File(FileLister.getDirectory());
		String[] names = dir.list();
		Arrays.sort(names);
		assertEquals(Arrays.asList("funny_beep.wav", "joke_horn.wav", "laugh_tone.wav"), Arrays.asList(names));
		assertEquals(3, activity.ringList.size());

		// A second launch must not copy the assets again: a sound deleted between launches stays
		// deleted.
		new File(dir, "joke_horn.wav").delete();
		Host.launch();
		assertFalse(new File(dir, "joke_horn.wav").exists());
	}

	@Test
	public void offlineLaunchStoresThirdPlaceholderEverywhere() throws Exception {
		Host.setUp(false);
		// Offline, all three keys hold the third placeholder, rather than one placeholder per key
		// as in the next test.
		Map<String, String> ids = adIds(Host.launch().get());
		assertEquals("YOUR_AD_UNIT_ID_3", ids.get("adone"));
		assertEquals("YOUR_AD_UNIT_ID_3", ids.get("adtwo"));
		assertEquals("YOUR_AD_UNIT_ID_3", ids.get("adthr"));
	}

	@Test
	public void hostWithoutSitesGivesPlaceholders() throws Exception {
		Host.setUp(true);
		// Creates a throwaway host root whose sites717.xml wraps adone in an other element. It is
		// served in place of the shared host until the finally block stops it.
		File root = Files.createTempDirectory("adshost").toFile();
		new File(root, "center/supergamenew").mkdirs();
		try (FileWriter out = new FileWriter(new File(root, "center/supergamenew/sites717.xml"))) {
			out.write("<other><adone>x</adone></other>");
		}
		AdsHost other = new AdsHost(root);
		other.useAsProxy();
		try {
			Map<String, String> ids = adIds(Host.launch().get());
			assertEquals("YOUR_AD_UNIT_ID_1", ids.get("adone"));
			assertEquals("YOUR_AD_UNIT_ID_2", ids.get("adtwo"));
			assertEquals("YOUR_AD_UNIT_ID_3", ids.get("adthr"));
		} finally {
			other.stop();
		}
	}
}
