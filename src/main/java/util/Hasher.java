/*
 * Hashes the UTF-8 bytes of a string with MD5 or SHA-256 and writes each byte as two lowercase hex
 * digits. The result is 32 or 64 characters long.
 */
package util;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Stable hex digests of strings.
 */
public class Hasher {
    /**
     * MD5 hex, used for file names and row ids.
     */
    public static String hash(String text) {
        return hex("MD5", text);
    }

    /**
     * SHA-256 hex.
     */
    public static String digest(String text) {
        return hex("SHA-256", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask gives 0 to 255, so byte -1 prints as ff, and the padding turns 10 into
                // 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // A missing algorithm becomes an unchecked exception, so callers need no try.
            throw new IllegalStateException(e);
        }
    }
}
