package util;

import java.io.File;

public class FileUtil {
	/**
	 * Makes the folder and its parents; an existing folder is left as it is.
	 */
	public static void createDir(String path) {
		// mkdirs also returns false when the folder already exists; the result is not used.
		new File(path).mkdirs();
	}
}
