package app.report;

/**
 * Why a replayed API request failed; handed to ResponseCallback.onFailure.
 */
public class ApiError extends Exception {
    public ApiError(final Throwable cause) {
        super(cause);
    }
}
