/*
 * Shares a SQLiteOpenHelper for ad_requests.db, and RequestDatabase wraps it to keep requests in
 * request_info for a replay.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the SDK's database, which holds request_info (requests kept for a replay).
 */
public class DatabaseProvider extends SQLiteOpenHelper {
    public static DatabaseProvider helper;
    public final Context context;

    public DatabaseProvider(final Context context) {
        super(context, "ad_requests.db", null, 1);
        this.context = context;
    }

    public static synchronized DatabaseProvider getHelper(final Context context) {
        // A different context object replaces the shared helper, so callers passing different
        // contexts each get a new one.
        if (helper == null || helper.context != context) {
            helper = new DatabaseProvider(context);
        }
        return helper;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // Runs only for a new database file; id is the primary key, and time orders the listing
        // and trimming.
        db.execSQL("CREATE TABLE request_info (id TEXT PRIMARY KEY, req_type INTEGER, req_url TEXT, req_head TEXT, req_content TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }
}
