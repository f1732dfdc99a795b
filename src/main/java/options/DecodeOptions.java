package options;

/** Options of a decode or conversion. */
public class DecodeOptions {
}
