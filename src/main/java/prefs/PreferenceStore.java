package prefs;

/** A store of preferences. */
public class PreferenceStore {
}
