/*
 * A download failure given as a code string and a message.
 */
package model;

public class DownloadError {
    public final String code;
    public final String message;

    public DownloadError(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
