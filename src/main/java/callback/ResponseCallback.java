package callback;

import app.report.ApiError;

/**
 * Told on the main thread how an ApiTask ended.
 */
public interface ResponseCallback {
    void onFailure(String message, ApiError error);

    void onSuccess(Object response);
}
