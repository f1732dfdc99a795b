/*
 * Static get and put of strings in a private preferences file named by file. getString returns def
 * when the key is absent.
 */
package storage;

import android.content.Context;

/** Reads and writes strings in a named shared-preferences file. */
public final class SharedPrefs {
    public static String getString(Context context, String file, String key, String def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void putString(Context context, String file, String key, String value) {
        // apply writes to disk in the background, while the new value is readable at once.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
