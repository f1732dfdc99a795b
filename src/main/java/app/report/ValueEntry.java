package app.report;

/**
 * A value kept in the shared kind-0 TaggedValue, by key.
 */
public class ValueEntry {
}
