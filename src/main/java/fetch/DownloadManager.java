package fetch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the requests waiting for files and tells each one when all its files are cached.
 */
public class DownloadManager {
    public static DownloadManager instance;
    // Guarded by this manager's monitor.
    public Collection<DownloadRequest> requests = new ArrayList<>();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * A file is on disk: every request whose files are now all cached leaves the list and is
     * told of success. pendingUrls is only read here, as ResourceLoader walks it by index.
     */
    public void onFileReady(String url) {
        List<DownloadRequest> done = new ArrayList<>();
        synchronized (this) {
            for (Iterator<DownloadRequest> it = requests.iterator(); it.hasNext(); ) {
                DownloadRequest request = it.next();
                if (allCached(request.pendingUrls)) {
                    it.remove();
                    done.add(request);
                }
            }
        }
        for (DownloadRequest request : done) {
            request.notifySuccess();
        }
    }

    private static boolean allCached(List<String> urls) {
        for (String url : urls) {
            if (!FileStates.isCached(url)) {
                return false;
            }
        }
        return true;
    }
}
