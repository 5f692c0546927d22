package util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores values in the SharedPreferences file "config" and reads them back from any named file;
 * an unset key reads as "".
 */
public class ConfigLoader {
	private final Context context;

	public ConfigLoader(Context context) {
		this.context = context;
	}

	public void putString(String key, String value) {
		// commit writes synchronously, so a read right after sees the value.
		context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}

	public void save(String key, String value) {
		putString(key, value);
	}

	/**
	 * name picks the file to read; writes always go to "config", so other names see only what was
	 * stored elsewhere.
	 */
	public String getString(String name, String key) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE)
				.getString(key, "");
	}

	/**
	 * Returns "adone", "adtwo", "adthr" and "quit" of the file name.
	 */
	public Map<String, String> load(String name) {
		Map<String, String> m = new HashMap<String, String>();
		// Keys missing from the file come back as "" instead of being left out of the map.
		for (String key : new String[] { "adone", "adtwo", "adthr", "quit" }) {
			m.put(key, getString(name, key));
		}
		return m;
	}
}
