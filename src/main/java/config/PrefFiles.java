package config;

/** Names of the app's shared-preferences files. */
public final class PrefFiles {
    /** Holds the recent-item lists, one JSON array per mapping name. */
    public static final String historyFile = "recent_history";
}
