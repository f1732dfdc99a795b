// Stand-in for the push SDK's preferences helper.
package com.onesignal;

import android.content.SharedPreferences;

public final class m3_2 {
    /** The SDK's preferences; null until it is set up. */
    public static SharedPreferences a;

    /** The stored string, or def when there are no preferences or no value. */
    public static String f(SharedPreferences prefs, String key, String def) {
        return prefs == null ? def : prefs.getString(key, def);
    }
}
