/*
 * A singleton built from the first context given. getPath joins "dir" and the index under the app
 * cache directory; for example, index 1 gives cacheDir/dir1.
 */
package storage;

import android.content.Context;

import java.io.File;

/**
 * Numbered directories under the app's cache; 1 is the download cache.
 */
public class StorageDirs {
    public static StorageDirs instance;
    public final Context context;

    public StorageDirs(Context context) {
        this.context = context;
    }

    public static synchronized StorageDirs getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context so no activity is held; contexts passed on later calls
            // are ignored.
            instance = new StorageDirs(context.getApplicationContext());
        }
        return instance;
    }

    public String getPath(int index) {
        // Builds the path only and does not create the directory.
        return new File(context.getCacheDir(), "dir" + index).getPath();
    }
}
