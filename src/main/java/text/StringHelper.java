package text;

/** String helpers. */
public final class StringHelper {
    /** The two strings joined. */
    public static String combine(String first, String second) {
        return first + second;
    }
}
