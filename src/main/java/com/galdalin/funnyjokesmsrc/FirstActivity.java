/*
 * Launch screen that runs start-up work on a background thread and then opens the main screen.
 * onCreate shows a progress bar and starts InitTask, which calls loadAdsAndConfig and afterwards
 * sends message 1 to messageHandler, a LaunchHandler, whose call to openMainActivity starts the
 * package's ACTION_MAIN action and finishes this screen. loadAdsAndConfig stores three ad unit ids
 * through ConfigLoader, taken from SiteConfigLoader when the network is up. On the first
 * successful run it also copies the bundled assets to external storage and records start as "2",
 * so later launches skip the copy.
 */
package com.galdalin.funnyjokesmsrc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import util.AdSiteConfig;
import util.AppLog;
import util.ConfigLoader;
import util.FileUtil;
import util.NetworkChecker;
import util.SiteConfigLoader;

public class FirstActivity extends Activity {
	private String adOneId = "";
	private String adTwoId = "";
	private String adThreeId = "";

	Handler messageHandler;

	private String startValue;
	private String logTag = "logger";

	/**
	 * 加载开机广告信息
	 * 
	 */
	final void loadAdsAndConfig() {
		// With a network, the ids come from the remote site config; if that fetch or any store
		// throws, the fixed default ids are stored instead.
		if (NetworkChecker.isNetworkAvailable(this)) {
			try {

				AdSiteConfig ascc = SiteConfigLoader.fetchConfig();
				adOneId = ascc.getAdOne();
				adTwoId = ascc.getAdTwo();
				adThreeId = ascc.getAdThree();
				AppLog.debug("Logger", " " + adThreeId);
				ConfigLoader cl = new ConfigLoader(FirstActivity.this);
				cl.putString("adone", adOneId);
				cl.putString("adtwo", adTwoId);
				cl.putString("adthr", adThreeId);
			} catch (Exception e) {
				ConfigLoader cl = new ConfigLoader(FirstActivity.this);
				AppLog.debug("Logger", " " + adThreeId);
				cl.putString("adone", "YOUR_AD_UNIT_ID_1");
				cl.putString("adtwo", "YOUR_AD_UNIT_ID_2");
				cl.putString("adthr", "YOUR_AD_UNIT_ID_3");
			}
		}

		else {
			ConfigLoader cl = new ConfigLoader(FirstActivity.this);
			AppLog.debug("Logger", " " + adThreeId);
			cl.putString("adone", "YOUR_AD_UNIT_ID_3");
			cl.putString("adtwo", "YOUR_AD_UNIT_ID_3");
			cl.putString("adthr", "YOUR_AD_UNIT_ID_3");

		}

		ConfigLoader configloader = new ConfigLoader(this);
		startValue = configloader.getString("config", "start");
		Log.e("start", " " + startValue);
		// An empty start value means no successful copy has been recorded; it is written only when
		// prepareAssetStorage returns true, so a failed copy is tried again on the next launch.
		if ("".equals(startValue)) {
			boolean b = prepareAssetStorage();
			if (b) {
				startValue = "2";
				configloader.putString("start", startValue);
			}
		}

	}

	/**
	 * Copies one asset to destpath in 1024-byte chunks and skips it when destpath already exists;
	 * IO errors are printed rather than thrown, so callers cannot see a failed copy.
	 */
	private void copyAssetToFile(String fileName, String destpath) {
		File file = new File(destpath);
		if (!file.exists()) {
			BufferedInputStream bis = null;
			BufferedOutputStream bos = null;
			InputStream is = null;
			OutputStream os = null;
			try {
				is = getAssets().open(fileName);
				bis = new BufferedInputStream(is);
				os = new FileOutputStream(destpath);
				bos = new BufferedOutputStream(os);
				int len = -1;
				byte[] buffer = new byte[1024];
				while ((len = bis.read(buffer)) != -1) {
					bos.write(buffer, 0, len);
					bos.flush();
				}

			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (bis != null) {
					try {
						bis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			}
		}

	}

	/**
	 * Hides the progress bar, starts the activity registered for the package-name-prefixed
	 * ACTION_MAIN action, then finishes this one.
	 */
	final void openMainActivity() {
		setProgressBarVisibility(false);
		String action = getPackageName() + ".action.ACTION_MAIN";
		startActivity(new Intent(action));
		finish();
	}

	/**
	 * Returns true when external storage is mounted and creating galdalin/temp/ and listing the
	 * assets throw nothing; failures inside copyAssetToFile do not change the result.
	 */
	private boolean prepareAssetStorage() {
		boolean flag;
		AppLog.debug(logTag, "push file");
		flag = false;

		String s = Environment.getExternalStorageState();
		if (s.equals("mounted")) {
			if (!s.equals("mounted")) {
				flag = true;
			} else {
				String sdpath = Environment.getExternalStorageDirectory()
						.getPath() + "/galdalin/temp/";
				AppLog.debug(logTag, "lujing "
						+ Environment.getExternalStorageDirectory().getPath());
				try {
					FileUtil.createDir(sdpath);
					String[] fileName = getResources().getAssets().list("");
					for (int i = 0; i < fileName.length; i++) {
						String destpath = sdpath + fileName[i];
						copyAssetToFile(fileName[i], destpath);
					}
				} catch (Exception e) {
					return flag;
				}
				flag = true;
			}
		}

		return flag;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The progress feature must be requested before setContentView, or the window rejects the
		// request.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.first);
		setProgressBarVisibility(true);

		// Must be set before the thread starts, since InitTask sends through it; it is created on
		// the UI thread, so openMainActivity runs there.
		messageHandler = new LaunchHandler(this);

		InitTask initTask = new InitTask(this);

		Thread thread = new Thread(initTask);

		thread.start();
	}
}
