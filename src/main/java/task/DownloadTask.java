/*
 * Run on a TaskExecutor thread through FileDownloader.start. The cache path comes from
 * ResourceLoader.buildPath, which is the same path FileStates.isCached checks. Only a finished
 * rename makes the file visible to DownloadManager.onFileReady.
 */
package task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.download.ResourceLoader;
import fetch.DownloadManager;
import fetch.FileDownloader;
import fetch.FileStates;

/**
 * Fetches the loader's URL into a temporary file, moves it to the cache path and tells the
 * manager. On failure the URL is no longer loading and the request's timeout reports it.
 */
public class DownloadTask implements Runnable {
    public final FileDownloader loader;

    public DownloadTask(FileDownloader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        String url = loader.url;
        File file = new File(ResourceLoader.buildPath(url));
        // Writing under a temp name keeps a partial file off the cache path, so isCached never
        // counts a half download.
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Only 200 is accepted here; other 2xx codes also take the failure path.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // Creates the cache directory on first use. If this fails, FileOutputStream throws and
            // the catch below handles it.
            file.getParentFile().mkdirs();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            out.close();
            in.close();
            // renameTo returns false instead of throwing, so the failure is raised as an
            // IOException to reach the same cleanup.
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot move " + tmp);
            }
            // Clears the loading state (1) before the manager checks which requests are now
            // complete.
            FileStates.setState(url, 0);
            DownloadManager.getInstance().onFileReady(url);
        } catch (IOException e) {
            // Removes any partly written temp file so a later try starts fresh.
            tmp.delete();
            FileStates.setState(url, 0);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
