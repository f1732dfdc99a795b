/*
 * Runs when a request's time is up. It takes the request off the manager's list under the
 * manager's lock and reports the error only if the request was still there.
 */
package fetch;

import model.DownloadError;

/**
 * Fails the request with error 30002 if it is still waiting for files.
 */
public class RequestTimeout implements Runnable {
    public final DownloadRequest request;

    public RequestTimeout(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        DownloadManager manager = DownloadManager.getInstance();
        boolean pending;
        // onFileReady removes requests under this same lock, so a request is either completed or
        // timed out, never both.
        synchronized (manager) {
            pending = manager.requests.remove(request);
        }
        if (pending) {
            request.notifyError(new DownloadError("30002", "Resource download timed out!"));
        }
    }
}
