package ads;

/**
 * The settings an ad unit is loaded under.
 */
public class AdContext {
    // Download timeout of a unit's files, in milliseconds.
    public long resourceTimeout;
}
