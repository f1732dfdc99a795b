/*
 * Holds the state of one file load: its app key, hash switch, timeout, the URLs it waits for, a
 * timeout handler and a callback. DownloadManager calls notifySuccess once every URL is cached,
 * and RequestTimeout calls notifyError. Both do nothing while callback is null.
 */
package fetch;

import android.os.Handler;

import java.util.List;

import model.DownloadError;

/**
 * One load of a unit's files: the URLs still to fetch, its timeout and whom to tell.
 */
public class DownloadRequest {
    public interface Callback {
        void onSuccess();

        void onError(DownloadError error);
    }

    public String appKey;
    public boolean useHash;
    public long timeoutMillis;
    public Callback callback;
    /**
     * Must be set before the request joins DownloadManager's list, because its check loops over
     * this list.
     */
    public List<String> pendingUrls;
    public Handler timeoutHandler;

    public DownloadRequest(String appKey, boolean useHash, long timeoutMillis) {
        this.appKey = appKey;
        this.useHash = useHash;
        this.timeoutMillis = timeoutMillis;
    }

    public void notifySuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void notifyError(DownloadError error) {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
