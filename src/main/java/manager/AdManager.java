package manager;

import android.content.Context;

import display.AdDisplayer;
import display.LinkDisplayer;

/**
 * Holds the app context, the tracking server address and the displayer of the library parts.
 */
public class AdManager {
    public static AdManager instance;
    public Context context;
    // Base address of the event, offer and API reports (a setting of the caller).
    public String serverUrl;
    public AdDisplayer displayer;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Sets the app context and the server address, and creates the displayer.
     */
    public void init(Context context, String serverUrl) {
        this.context = context.getApplicationContext();
        this.serverUrl = serverUrl;
        this.displayer = new LinkDisplayer();
    }

    /**
     * Null until init is called.
     */
    public AdDisplayer getDisplayer() {
        return displayer;
    }
}
