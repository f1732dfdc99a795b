package fetch;

import ads.AdUnit;
import executor.TaskExecutor;
import task.DownloadTask;

/**
 * Downloads one URL into the cache on a worker thread. The file is named by the URL alone, so
 * the app key, hash switch and unit are not needed for it.
 */
public class FileDownloader {
    public final String url;

    public FileDownloader(String appKey, boolean useHash, AdUnit node, String url) {
        this.url = url;
    }

    public void start(DownloadTask task) {
        TaskExecutor.getInstance().execute(task, 0L);
    }
}
