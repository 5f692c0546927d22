package com.galdalin.funnyjokesmsrc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Starts the app as a user would, on the host that Host gives, prints the ring list and writes a
 * screenshot to target/screen.png. Run with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
	@Test
	public void start() throws Exception {
		// Online, so the ads host serves ids as it would on a device with a network.
		Host.setUp(true);
		galdalinActivity activity = Host.launch().get();
		for (Object row : activity.ringList) {
			System.out.println(((HashMap) row).get("_title") + "  " + ((HashMap) row).get("_ring_info"));
		}
		View screen = activity.getWindow().getDecorView();
		// setup has laid out the decor view, so its size is the screen's; a size of 0 would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, as it does under a Maven build.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screen.png");
	}
}
