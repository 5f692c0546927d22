package com.galdalin.funnyjokesmsrc;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;

import util.AppLog;

/**
 * Deletes the file behind the row's "_dir" path. The row is removed only if that path is an
 * existing regular file and it is deleted; an empty path does nothing.
 */
class DeleteItemListener implements DialogInterface.OnClickListener {
	final galdalinActivity activity;
	final int position;

	DeleteItemListener(galdalinActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			AppLog.debug("paramInt2", "" + which);
			String file = (String) ((HashMap) activity.ringList
					.get(this.position)).get("_dir");
			AppLog.debug("strDir", file);
			if (file.length() > 0) {
				File file2 = new File(file);
				try {

					if (file2.isFile() && file2.exists()) {
						if (file2.delete()) {
							activity.ringList.remove(position);
							activity.adapter.notifyDataSetChanged();
							Toast.makeText(activity, R.string.tip_delete_success,
									1000).show();
						} else {
							Toast.makeText(activity, R.string.delete_failed, 1000)
									.show();
						}
					} else {
						Toast.makeText(activity, R.string.tip_delete_txt, 1000)
								.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(activity, R.string.tip_delete_txt, 1000)
							.show();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
