package util;

public class TimeFormatter {
	/**
	 * Formats seconds as "mm:ss", for example 83 gives "01:23".
	 */
	public static String formatSeconds(int seconds) {
		// Minutes are not capped: 3600 seconds gives "60:00".
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}
}
