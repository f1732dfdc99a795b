package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad slot configs, kept as JSON by slot id in the "slot_config" preferences.
 */
public class ConfigStore {
    public static ConfigStore instance;
    public final Context context;
    public final SharedPreferences prefs;

    public ConfigStore(final Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("slot_config", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigStore getInstance(final Context context) {
        if (instance == null || instance.context != context) {
            instance = new ConfigStore(context);
        }
        return instance;
    }

    /** The slot's config JSON, or null when the slot has none. */
    public String getConfig(final String slotId) {
        return this.prefs.getString(slotId, null);
    }
}
