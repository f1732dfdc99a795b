package db;

import android.database.sqlite.SQLiteOpenHelper;

/** Holds the helper of a SQLite database. */
public class DatabaseHolder {
    public final SQLiteOpenHelper helper;

    public DatabaseHolder(SQLiteOpenHelper helper) {
        this.helper = helper;
    }
}
