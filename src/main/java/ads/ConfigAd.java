package ads;

/** Ad settings from the config; recentLimit caps the recent-item lists (0 or less: none kept). */
public class ConfigAd extends AdContext {
    public int recentLimit;
}
