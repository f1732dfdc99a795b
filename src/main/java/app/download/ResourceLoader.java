/*
 * Starts downloads for the resource URLs an ad unit needs and builds cache file paths. load
 * collects the unit's URLs, keeps those not yet cached, registers a DownloadRequest with the
 * shared DownloadManager and schedules a timeout for it on the main looper. It then starts one
 * FileDownloader per URL whose load state is not 1, setting that state to 1 first. Results go to
 * the caller through the request's callback. buildPath maps a download id to a hashed file name
 * inside a storage directory.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import manager.AdManager;

import fetch.DownloadManager;
import fetch.DownloadRequest;
import fetch.FileDownloader;
import fetch.FileStates;
import fetch.RequestTimeout;

import model.DownloadError;

import storage.StorageDirs;

import task.DownloadTask;

import ads.AdUnit;
import ads.AdContext;

import util.Hasher;

/**
 * File downloader and cache manager.
 */
public class ResourceLoader {

    public static ResourceLoader instance;

    /**
     * Synchronized on the class so that concurrent first calls create only one instance.
     */
    public static synchronized ResourceLoader getInstance() {
        if (instance == null) {
            instance = new ResourceLoader();
        }
        return instance;
    }

    /**
     * Download and cache the files a unit needs that are not cached yet.
     */
    public static void load(String appKey, boolean useHash, AdUnit node,
                            AdContext ctx, DownloadRequest.Callback callback) {
        // The appKey and useHash stored here are passed on to each FileDownloader started below.
        DownloadRequest request = new DownloadRequest(appKey, useHash, ctx.resourceTimeout);
        request.callback = callback;
        List<String> resources = node.getResourceUrls(ctx);

        // A null list fails the request with code 30003, and nothing is registered or downloaded.
        if (resources == null) {
            request.notifyError(new DownloadError("30003",
                    "Incomplete resource allocation!"));
        } else {
            int len = resources.size();
            if (len == 0) {
                request.notifySuccess();
            } else {
                request.pendingUrls = new ArrayList<>(len);
                for (int i = 0; i < len; i++) {
                    String url = resources.get(i);
                    if (!FileStates.isCached(url)) {
                        request.pendingUrls.add(url);
                    }
                }

                // If every URL was already cached, the request succeeds without being registered
                // or given a timeout.
                len = request.pendingUrls.size();
                if (len == 0) {
                    request.notifySuccess();
                } else {
                    // Register request with a timeout
                    DownloadManager manager = DownloadManager.getInstance();
                    // The add is serialized with any other code that synchronizes on the manager.
                    synchronized (manager) {
                        manager.requests.add(request);
                    }
                    // The handler is created at most once per request; after timeoutMillis it runs
                    // RequestTimeout on the main thread.
                    if (request.timeoutHandler == null) {
                        (request.timeoutHandler = new Handler(Looper.getMainLooper()))
                                .postDelayed(new RequestTimeout(request), request.timeoutMillis);
                    }
                    // Any code synchronized on this request waits until the loop has dispatched
                    // every pending URL.
                    synchronized (request) {
                        for (int i = 0; i < len; i++) {
                            String url = request.pendingUrls.get(i);
                            if (!TextUtils.isEmpty(url)) {
                                // A missing state counts as 0; a URL in state 1 is skipped so it
                                // is not downloaded twice, though it stays in pendingUrls.
                                Integer state = FileStates.loadStates.get(url);
                                boolean inProgress = 1 == (state != null ? state : 0);

                                if (inProgress) {
                                } else {
                                    // The cache is checked again because the file may have been
                                    // stored since the first filter.
                                    if (FileStates.isCached(url)) {
                                        FileStates.setState(url, 0);
                                        DownloadManager.getInstance().onFileReady(url);
                                    } else {
                                        // Set before starting, so a later load for the same URL
                                        // sees state 1 and skips it.
                                        FileStates.setState(url, 1);
                                        FileDownloader loader = new FileDownloader(
                                                request.appKey, request.useHash, node, url);
                                        loader.start(new DownloadTask(loader));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Generate cache key/path for a download.
     */
    public static String buildPath(String downloadId) {
        // The same id always gives the same path: directory 1 plus the id's hash plus ".0".
        String hash = Hasher.hash(downloadId);
        StorageDirs adCache = StorageDirs.getInstance(AdManager.getInstance().context);
        return adCache.getPath(1) + File.separator + hash + ".0";
    }
}
