/* Stand-in for the device's media store (authority "media"): one audio table in SQLite with real
 * query, insert and update. Robolectric's own one refuses "_data", which this app's era allowed. */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public final class MediaStoreProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
				+ " _size INTEGER, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER,"
				+ " is_music INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		// Ignores uri: every call hits the one audio table, unlike the real media store.
		return db.query("audio", projection, selection, args, null, null, order);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return db.update("audio", values, selection, args);
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return db.delete("audio", selection, args);
	}

	@Override
	public String getType(Uri uri) {
		return "audio/*";
	}
}
