package api;

import app.report.ApiError;
import callback.ResponseCallback;
import fetch.Fetcher;
import model.StoredRequest;

/**
 * Replays a stored request over HTTP: its url, headers and content (POST when there is content).
 */
public class ApiTask {
    public final StoredRequest request;

    public ApiTask(final StoredRequest request) {
        this.request = request;
    }

    /**
     * Sends the request off the main thread; callback hears the outcome on the main thread. code is
     * the caller's request code, not used here.
     */
    public void execute(final int code, final ResponseCallback callback) {
        Fetcher.send(this.request.url, this.request.head, this.request.content, (response, error) -> {
            if (error == null) {
                callback.onSuccess(response);
            } else {
                callback.onFailure(error.getMessage(), new ApiError(error));
            }
        });
    }
}
