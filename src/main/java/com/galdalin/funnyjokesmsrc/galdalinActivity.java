/*
 * Main list screen for ringtone files found on storage. onCreate checks the storage state, reads
 * ad unit ids and the quit setting through ConfigLoader, and sets up banner and interstitial ads
 * before building the list. onResume rebuilds the list each time. Each row is a HashMap whose
 * "_dir" key holds the file path. The row menu listeners call back into prepareRingtoneUri,
 * confirmDelete, showRenameDialog and shareRingtone with a row position. One MediaPlayer is shared
 * for reading durations and for playback, and onDestroy releases it.
 */
package com.galdalin.funnyjokesmsrc;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import util.AppLog;
import util.ConfigLoader;
import util.FileLister;
import util.TimeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class galdalinActivity extends ListActivity {
	RingListAdapter adapter;
	private ListView lv;
	/**
	 * Holds the HashMap rows; refreshRingInfo locks on this list and refills it in place, so the
	 * adapter keeps working on the same list object.
	 */
	protected ArrayList ringList;
	ProgressDialog progressDialog;
	/**
	 * Set by the contact menu item and read in onActivityResult, because that callback receives no
	 * row index of its own.
	 */
	public static int selectedPosition = 0;
	MediaPlayer mediaPlayer;
	protected boolean active = true;
	private DialogFlashTask dialogFlashTask;
	/**
	 * While false, refreshRingInfo sets "_play" to "noplay" on each row whose file it could read.
	 */
	Boolean playEnabled = false;
	protected int currentIndex = 0;
	EditText nameEditText;
	String selectedName;
	int playingPosition = 1500;
	private Button moreButton;
	private Button recordButton;
	/**
	 * Written by prepareRingtoneUri and read directly by the menu listeners right after they call
	 * it.
	 */
	Uri ringtoneUri = null;
	private boolean ringing = false;
	private int itemCount = 0;
	private String adUnitId;
	private String interstitialUnitId;
	/**
	 * Loaded from the config map; an empty string makes the back key show the quit-or-rate dialog,
	 * and any other value, including null, shows the quit-or-cancel list.
	 */
	private String quitAction;
	private Object safeName;
	private InterstitialAd interstitialAd;
	boolean pendingFlag;

	private String mailSubject;

	private String mailBody;

	private AdRequest adRequest;

	/**
	 * Returns a content URI for the file at selectedPosition. strType 1, 2 and 3 mark the row as
	 * ringtone, notification or alarm. If the file is missing, nothing is queried
	 * and the URI from the previous call is returned, because ringtoneUri is a field that is only
	 * overwritten, never cleared.
	 */
	Uri prepareRingtoneUri(int strType, int selectedPosition) {
		// The row map keeps the file's full path under "_dir".
		String strFile = (String) ((HashMap) ringList.get(selectedPosition))
				.get("_dir");
		AppLog.debug("strFile", strFile);
		File audioFile = new File(strFile);
		ContentValues values = new ContentValues();
		if (audioFile.isFile() && audioFile.exists()) {
			Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			// Looks for existing MediaStore audio rows whose DATA column equals this path.
			Cursor cursor = getContentResolver().query(uri, null,
					MediaStore.MediaColumns.DATA + "=?", new String[] { strFile },
					MediaStore.MediaColumns._ID);

			// A file already in MediaStore gets the flag that strType names set, and its URI is
			// built from the row's _id.
			if (cursor.moveToFirst() && cursor.getCount() > 0) {
				// strType 2 picks IS_NOTIFICATION and 3 picks IS_ALARM; 1 or any other value falls
				// through to IS_RINGTONE, and the other flags keep their stored values.
				values.put(strType == 2 ? MediaStore.Audio.Media.IS_NOTIFICATION
						: strType == 3 ? MediaStore.Audio.Media.IS_ALARM
								: MediaStore.Audio.Media.IS_RINGTONE, true);
				String _id = cursor.getString(0);
				// The update matches by path rather than by id, so every row with this path gets
				// the flag.
				getContentResolver().update(uri, values,
						MediaStore.MediaColumns.DATA + "=?", new String[] { strFile });
				ringtoneUri = ContentUris
						.withAppendedId(uri, Long.valueOf(_id));
			} else {
				if (cursor.moveToFirst() && cursor.getCount() > 0) {
				} else {
					// For a file not yet in MediaStore, a new row is built with the path, the file
					// name as title and the size, and types 1 to 3 each set exactly one of the
					// three flags with music off.
					values.put(MediaStore.MediaColumns.DATA,
							audioFile.getAbsolutePath());
					AppLog.debug("strFile1", audioFile.getAbsolutePath());
					values.put(MediaStore.MediaColumns.TITLE, audioFile.getName());
					AppLog.debug("strFile2", audioFile.getName());
					values.put(MediaStore.MediaColumns.SIZE, audioFile.length());
					AppLog.debug("strFile3", audioFile.length() + "");
					if (strType == 1) {
						values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
						values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
						values.put(MediaStore.Audio.Media.IS_ALARM, false);
						values.put(MediaStore.Audio.Media.IS_MUSIC, false);
					}
					if (strType == 2) {
						values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
						values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
						values.put(MediaStore.Audio.Media.IS_ALARM, false);
						values.put(MediaStore.Audio.Media.IS_MUSIC, false);
					}
                    if(strType==3){
                        values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
						values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
						values.put(MediaStore.Audio.Media.IS_ALARM, true);
						values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                    }
					// getContentUriForPath chooses the MediaStore table for the path's volume, and
					// the URI returned by the insert becomes ringtoneUri.
					Uri cacheUri = MediaStore.Audio.Media
							.getContentUriForPath(audioFile.getAbsolutePath());
					ringtoneUri = getContentResolver().insert(cacheUri, values);
				}
			}
			// The cursor is only opened when the file exists, and it is closed on both branches.
			cursor.close();
		}
		return ringtoneUri;

	}

	/**
	 * An empty "_dir" path shows a failure toast instead of the dialog; otherwise
	 * DeleteItemListener is given the index for the positive button.
	 */
	void confirmDelete(final int index) {
		if (((String) ((HashMap) ringList.get(index)).get("_dir")).length() <= 0) {
			Toast.makeText(this, R.string.delete_failed, Toast.LENGTH_SHORT)
					.show();
			return;
		} else {
			new AlertDialog.Builder(galdalinActivity.this)
					.setTitle(R.string.delete_ringtone)
					.setMessage(R.string.confirm_delete_ringdroid)
					.setPositiveButton(R.string.delete_ok_button,
							new DeleteItemListener(this, index))
					.setNegativeButton(R.string.delete_cancel_button,
							new CancelListener(this)).setCancelable(true).show();
		}

	}

	/**
	 * Shows a dialog that cannot be cancelled and whose only button is handled by
	 * ExitDialogListener.
	 */
	private void showFailureDialog(CharSequence text) {
		new AlertDialog.Builder(galdalinActivity.this)
				.setTitle(getResources().getText(R.string.alert_title_failure))
				.setMessage(text)
				.setPositiveButton(R.string.alert_ok_button,
						new ExitDialogListener(this)).setCancelable(false).show();
	}

	/**
	 * The inflated text-entry view and the row position are handed to UsernameConfirmListener,
	 * which handles the OK button.
	 */
	void showRenameDialog(int position) {
		LayoutInflater li = LayoutInflater.from(this);
		View dview = li.inflate(R.layout.alert_dialog_text_entry, null);
		new AlertDialog.Builder(galdalinActivity.this)
				.setTitle(R.string.alert_dialog_text_entry).setView(dview)
				.setPositiveButton(R.string.alert_dialog_ok,
						new UsernameConfirmListener(this, dview, position))
				.setNegativeButton(R.string.alert_dialog_cancel,
						new IgnoreClickListener(this)).show();

	}

	/**
	 * Stores "2" under the key "quit" through ConfigLoader, and in quitAction for this screen.
	 */
	final void reportQuit() {
		ConfigLoader cl = new ConfigLoader(galdalinActivity.this);
		cl.save("quit", "2");
		quitAction = "2";
	}

	/**
	 * Sends the file as a file URI with a generic binary type. mailSubject becomes the subject and
	 * mailBody the chooser title; both are loaded in onCreate, so this depends on onCreate having
	 * run.
	 */
	final void shareRingtone(int position) {
		String cachedFile = (String) ((HashMap) ringList.get(position))
				.get("_dir");
		File src = new File(cachedFile);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(src));
		intent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
		intent.setType("application/octet-stream");
		this.startActivity(Intent.createChooser(intent, mailBody));

	}

	/**
	 * Any exception is swallowed, so on failure the list can stay empty and dialogFlashTask can
	 * stay null.
	 */
	private void setupList() {
		try {
			// ringList must already exist because refreshRingInfo locks on it; onCreate creates it
			// just before its call here.
			refreshRingInfo();
			// Each key is paired with the view id at the same index below; for example, "_title"
			// fills R.id.row_title and "_id" fills R.id.lajit.
			String[] fromColumns = { "_iv_ico", "_title", "_ring_info", "_play",
					"_id" };
			adapter = new RingListAdapter(this, this, ringList,
					R.layout.ring_select_row_new, fromColumns, new int[] {
							R.id.iv_ico, R.id.row_title, R.id.ring_info,
							R.id.listplay, R.id.lajit });
			lv = getListView();
			lv.setAdapter(adapter);
			dialogFlashTask = new DialogFlashTask(this);
		} catch (Exception e) {
		}
	}

	protected void refreshRingInfo() {
		String rdir;
		// Clearing and refilling under the list's lock keeps this from interleaving with other
		// code that synchronizes on the same list.
		synchronized (ringList) {
			if (ringList.size() > 0) {
				ringList.clear();
			}
			// FileLister supplies the rows, and each one is then probed with the shared
			// MediaPlayer.
			ringList.addAll(FileLister.listRings(FileLister.getDirectory()));
			itemCount = ringList.size();
			for (int ii = 0; ii < itemCount; ii++) {
				try {
					rdir = (String) ((HashMap) ringList.get(ii)).get("_dir");
					// Preparing the file gives its duration. For example, 95400 ms divides down to
					// 95 seconds, which TimeFormatter turns into the text appended after "
					// Length: ".
					mediaPlayer.setDataSource(rdir);
					mediaPlayer.prepare();
					((HashMap) ringList.get(ii)).put("_ring_info", ((HashMap) ringList
							.get(ii)).get("_ring_info")
							+ "  Length: "
							+ TimeFormatter.formatSeconds(mediaPlayer.getDuration() / 1000));
					// reset returns the player to the idle state, so setDataSource can be called
					// again for the next file.
					mediaPlayer.reset();
					if (!playEnabled) {
						((HashMap) ringList.get(ii)).put("_play", "noplay");
					}
				} catch (Exception e) {
					// A file that fails to open keeps its info text without a length, and its
					// "_play" value is left unchanged.
					e.printStackTrace();
					// leave the player reusable for the next file
					mediaPlayer.reset();
				}
			}
		}
	}

	protected void renameRing(int position, String name) {
		// Spaces become underscores only in the file name; the row title keeps the name as typed.
		safeName = name.replaceAll(" ", "_");
		String rdir = (String) ((HashMap) ringList.get(position)).get("_dir");
		AppLog.debug("rename", rdir);
		// Splits the path at its last slash and takes the last three characters as the extension;
		// for example, /sd/rings/joke.mp3 gives the folder /sd/rings and the type mp3.
		String sdir = rdir.substring(0, rdir.lastIndexOf("/"));
		String fileType = rdir.substring((rdir.length() - 3), rdir.length());
		File sourceFile = new File(rdir);
		File destFile = new File(sdir + "/"
				+ safeName + "." + fileType);
		if (!sourceFile.isFile() || !sourceFile.exists() || destFile.exists()) {
			// The source file is missing, or the new name is taken by another file.
			Toast.makeText(this, R.string.tip_fileexists_txt, 1000).show();
		} else {
			// The row's title and path are updated, and the adapter is told to redraw, only after
			// the rename succeeds.
			if (sourceFile.renameTo(destFile)) {
				((HashMap) ringList.get(position)).put("_title", name);
				((HashMap) ringList.get(position)).put("_dir", sdir
						+ "/" + safeName + "." + fileType);
				adapter.notifyDataSetChanged();
				Toast.makeText(this, R.string.tip_rename_success, 1000).show();
			} else {
				Toast.makeText(this, R.string.tip_rename_fail_txt, 1000).show();
			}
		}

	}

	public void showQuitDialog(Context context) {
		AlertDialog.Builder exitbuilder = new AlertDialog.Builder(context);
		exitbuilder
				.setTitle(
						getResources().getString(R.string.quitename_notice))
				.setMessage(
						getResources().getString(R.string.quitename_connect))
				.setIcon(R.drawable.icon)
				.setPositiveButton(
						getResources().getString(R.string.quitename_quite),
						new QuitDialogListener(this))
				.setNegativeButton(
						getResources().getString(R.string.quitename_rate),
						new RateClickListener(this)).show();
	}

	/**
	 * Acts only while the player is playing; reset afterwards leaves the player idle and ready for
	 * a new data source.
	 */
	public void stopPlayback() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
		}
	}

	/**
	 * Builds a two-entry list, with the quit text first and cancel second, and ConfirmExitListener
	 * receives the index that is tapped.
	 */
	public void showExitOptions(final Context context) {
		String[] exititem = new String[2];
		exititem[0] = context.getResources().getString(R.string.txt_quit_body);
		exititem[1] = context.getResources().getString(R.string.btn_cancel);
		new AlertDialog.Builder(context)
				.setTitle(R.string.txt_quit_title)
				.setItems(exititem, new ConfirmExitListener(this)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the contact pick started by ContactClickListener.
		switch (requestCode) {
		case 0:
			if (data != null) {
				try {
					Uri mUri = data.getData();
					ContentValues values = new ContentValues();
					// Type 1 flags the row chosen earlier as a ringtone, and that file's URI
					// string is written to the picked contact's custom_ringtone column.
					values.put("custom_ringtone",
							this.prepareRingtoneUri(1,
							selectedPosition).toString());
					// The contact id is the last path segment of the returned URI; for example, a
					// URI ending in /contacts/42 gives 42.
					Long contactId = Long.parseLong(mUri.toString().substring(
							mUri.toString().lastIndexOf("/") + 1,
							mUri.toString().length()));
					AppLog.debug("iii", contactId + "   num");
					getContentResolver().update(mUri, values,
							"_id = " + contactId, null);
					Toast.makeText(galdalinActivity.this, R.string.tip_set_ring_success,
							1000).show();
				} catch (Exception e) {
					Toast.makeText(galdalinActivity.this, R.string.tip_set_ring_failed,
							1000).show();
				}

			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.ring_select);
        mailSubject=getResources().getString(R.string.rb_menu_mailtitile);
        mailBody=getResources().getString(R.string.rb_menu_mail);
		// The player is created before the storage checks can return early, so onDestroy always
		// has a player to release and setupList can read durations.
		mediaPlayer = new MediaPlayer();
		moreButton = (Button) findViewById(R.id.btn_more);
		moreButton.setOnClickListener(new MoreClickListener(this));
		recordButton = (Button) findViewById(R.id.btn_recod);
		recordButton.setOnClickListener(new OpenRecorderClickListener(this));
		 String state = Environment.getExternalStorageState();
		 AppLog.debug("sdcard", state);
		 // Read-only or shared storage shows the failure dialog and returns before the ads and the
		 // list are set up. Any other state that is not "mounted" shows the same dialog, but setup
		 // continues.
		 if (state.equals("mounted_ro")) {
		 showFailureDialog(getResources().getText(R.string.sdcard_readonly));
		 return;
		 } else if (state.equals("shared")) {
		 showFailureDialog(getResources().getText(R.string.sdcard_shared));
		 return;
		 }else if(!state.equals("mounted")){
		 showFailureDialog(getResources().getText(R.string.no_sdcard));
		 }
		 ConfigLoader cl = new ConfigLoader(this);
		 // The loaded map supplies the banner unit id, the interstitial unit id and quitAction.
		 Map<String, String> m = cl.load("config");
		 adUnitId = m.get("adone");
		 interstitialUnitId = m.get("adthr");
		 AppLog.debug("Logger", "admob  " + adUnitId);
		 AppLog.info("Logger", "123  " + m.get("adthr"));
		 quitAction = m.get("quit");
		 AppLog.debug("Logger", "quit  " + quitAction);
		
		 AdView adView = new AdView(galdalinActivity.this);
		 // The banner is created in code, sized SMART_BANNER, added to the rl2 layout and loaded
		 // at once.
		 RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl2);
		
		 adView.setAdSize(AdSize.SMART_BANNER);
		 adView.setAdUnitId(adUnitId);
		 rl.addView(adView);
		 adRequest = new AdRequest.Builder().build();
		 adView.loadAd(adRequest);
		 AppLog.debug("Logger", "1233  " + interstitialUnitId);
		 // interstitial ad
		 interstitialAd = new InterstitialAd(this);
		 interstitialAd.setAdUnitId(interstitialUnitId);
		 interstitialAd.setAdListener(new AdEventListener(this));
		
		 AdRequest req1 = new AdRequest.Builder().build();
		 // Loaded now so it may be ready when the back key is pressed; onKeyDown shows it only if
		 // isLoaded reports true.
		 interstitialAd.loadAd(req1);
		
		// A new list on each onCreate; setupList then fills it and binds the adapter to it.
		ringList = new ArrayList();
		setupList();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for the back key consumes it, so the default handler does not finish the
		// activity.
		boolean supResult = true;
		// Quit if back key is pressed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Both branches stop playback and show the interstitial if it is loaded; they differ
			// only in the dialog they open.
			if ("".equals(quitAction)) {
				 stopPlayback();
				 if (interstitialAd.isLoaded()) {
					 interstitialAd.show();
				 } else {
					 AppLog.debug("Logger",
					 "Interstitial ad was not ready to be shown.");
				 }
				showQuitDialog(this);

			} else {
				 stopPlayback();
				 if (interstitialAd.isLoaded()) {
					 interstitialAd.show();
				 } else {
					 AppLog.debug("Logger",
					 "Interstitial ad was not ready to be shown.");
				 }
				showExitOptions(this);
			}
		} else {
			supResult = super.onKeyDown(keyCode, event);
		}
		return supResult;
	}

	@Override
	public void onResume() {
		// Rebuilds the list on every resume, so the first start builds it twice: once in onCreate
		// and again here.
		setupList();
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		// Frees the shared player created in onCreate.
		mediaPlayer.release();
		super.onDestroy();
	}

}
