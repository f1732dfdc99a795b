/*
 * Wraps the shared DatabaseProvider with the operations on request_info: trimming to the newest
 * rows, listing oldest first and deleting by id. The open helpers turn a failure to open into
 * null, and getRequests turns a read failure into null.
 */
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import model.StoredRequest;

/**
 * The request_info table: stores, lists, trims and deletes requests kept for a replay.
 */
public class RequestDatabase {
    public static RequestDatabase instance;
    public final DatabaseProvider helper;

    public RequestDatabase(final DatabaseProvider helper) {
        this.helper = helper;
    }

    public static synchronized RequestDatabase getInstance(final DatabaseProvider helper) {
        // Replaced when a different helper is passed, in the same way DatabaseProvider replaces
        // its helper for a new context.
        if (instance == null || instance.helper != helper) {
            instance = new RequestDatabase(helper);
        }
        return instance;
    }

    /** Null when the database cannot be opened. */
    public SQLiteDatabase getWritableDb() {
        try {
            // Any RuntimeException while opening, SQLiteException included, becomes null.
            return this.helper.getWritableDatabase();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public SQLiteDatabase getReadableDb() {
        try {
            return this.helper.getReadableDatabase();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Keeps the newest 999 rows, so the next insert leaves 1000. */
    public void trimRequests() {
        // For example, with 1200 rows the subquery keeps the 999 with the latest time and the
        // other 201 are deleted. Rows with equal times may fall on either side of the cut.
        getWritableDb().execSQL("DELETE FROM request_info WHERE id NOT IN (SELECT id FROM request_info ORDER BY time DESC LIMIT ?)",
                new Object[]{999});
    }

    /** Every stored request, oldest first; null when the table cannot be read. */
    public List<StoredRequest> getRequests() {
        // Sorted by time ascending; try-with-resources closes the cursor when the block ends, also
        // on an exception.
        try (Cursor c = getReadableDb().query("request_info", null, null, null, null, null, "time")) {
            final List<StoredRequest> list = new ArrayList<>();
            while (c.moveToNext()) {
                // getColumnIndexOrThrow throws when a column is missing, so the catch below
                // discards the whole list and returns null.
                list.add(new StoredRequest(c.getString(c.getColumnIndexOrThrow("id")), c.getInt(c.getColumnIndexOrThrow("req_type")),
                        c.getString(c.getColumnIndexOrThrow("req_url")), c.getString(c.getColumnIndexOrThrow("req_head")),
                        c.getString(c.getColumnIndexOrThrow("req_content")), c.getLong(c.getColumnIndexOrThrow("time"))));
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void deleteRequest(final StoredRequest request) {
        getWritableDb().delete("request_info", "id = ?", new String[]{request.id});
    }
}
