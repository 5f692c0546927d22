package util;

import android.os.Environment;

import com.galdalin.funnyjokesmsrc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class FileLister {
	/**
	 * The ring folder on the sdcard, the one FirstActivity fills from the assets.
	 */
	public static String getDirectory() {
		return Environment.getExternalStorageDirectory().getPath()
				+ "/galdalin/temp/";
	}

	/**
	 * One row per file of dir, sorted by name; a missing folder gives an empty list.
	 */
	public static ArrayList listRings(String dir) {
		ArrayList list = new ArrayList();
		// listFiles gives null for a missing folder or one that cannot be read.
		File[] files = new File(dir).listFiles();
		if (files == null) {
			return list;
		}
		// Files compare by pathname, so within one folder this is name order.
		Arrays.sort(files);
		for (File file : files) {
			if (!file.isFile()) {
				continue;
			}
			String name = file.getName();
			int dot = name.lastIndexOf('.');
			HashMap row = new HashMap();
			row.put("_dir", file.getAbsolutePath());
			// dot > 0 keeps a name that starts with its only dot, such as ".x", whole.
			row.put("_title", dot > 0 ? name.substring(0, dot) : name);
			// Rounds up: 8193 bytes gives 9KB, and an empty file 0KB.
			row.put("_ring_info", "Size: " + (file.length() + 1023) / 1024 + "KB");
			row.put("_play", "noplay");
			row.put("_iv_ico", Integer.valueOf(R.drawable.icon));
			// _id counts only the files kept, not folders skipped, so it matches the row's index.
			row.put("_id", String.valueOf(list.size()));
			list.add(row);
		}
		return list;
	}
}
