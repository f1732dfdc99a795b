package manager;

import android.content.Context;

/**
 * The SDK's shared state: the app context the library parts work in.
 */
public class AdManager {
    public static AdManager instance;
    public Context context;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
}
