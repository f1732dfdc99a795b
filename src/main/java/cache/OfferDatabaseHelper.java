/*
 * Shares one SQLiteOpenHelper for offers.db across the app. Its one table, my_offer_cap_pacing,
 * holds a row per offer_id with a show count, show time, record date, cap and pacing.
 */
package cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The offer database: my_offer_cap_pacing holds each offer's shows, cap and pacing. */
public class OfferDatabaseHelper extends SQLiteOpenHelper {
    private static OfferDatabaseHelper instance;

    private OfferDatabaseHelper(Context context) {
        super(context, "offers.db", null, 1);
    }

    public static synchronized OfferDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // Built from the application context, so the static instance holds no activity that
            // was passed in.
            instance = new OfferDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when offers.db does not exist yet; offer_id as primary key allows one row per
        // offer.
        db.execSQL("CREATE TABLE my_offer_cap_pacing (offer_id TEXT PRIMARY KEY, show_num INTEGER,"
                + " show_time INTEGER, record_date TEXT, offer_cap INTEGER, offer_pacing INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema.
    }
}
