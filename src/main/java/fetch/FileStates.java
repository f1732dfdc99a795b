package fetch;

import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.ResourceLoader;

/**
 * What is cached (a file at the URL's cache path; a blank URL has nothing to fetch and counts as
 * cached) and what is loading (state 1).
 */
public class FileStates {
    public static Map<String, Integer> loadStates = new ConcurrentHashMap<>();

    public static boolean isCached(String url) {
        return TextUtils.isEmpty(url) || new File(ResourceLoader.buildPath(url)).exists();
    }

    public static void setState(String url, int state) {
        loadStates.put(url, state);
    }
}
