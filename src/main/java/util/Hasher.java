package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex digests of strings, for row ids, file names and the broadcast action.
 */
public class Hasher {
    /** Hex MD5 of s: short and stable. */
    public static String hash(final String s) {
        return hex("MD5", s);
    }

    /** Hex SHA-256 of s. */
    public static String digest(final String s) {
        return hex("SHA-256", s);
    }

    static String hex(final String algorithm, final String s) {
        try {
            final StringBuilder sb = new StringBuilder();
            for (final byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
