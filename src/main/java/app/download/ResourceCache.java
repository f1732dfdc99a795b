package app.download;

import java.util.concurrent.ConcurrentHashMap;

import event.OfferInfo;

/**
 * Singleton cache of offer info, keyed by an int prefix joined with a string.
 */
public class ResourceCache {
    public static ResourceCache instance;
    // Key is the int prefix followed by the string
    public ConcurrentHashMap<String, OfferInfo> handles;
    
    public ResourceCache() {
        handles = new ConcurrentHashMap<>();
    }
    
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ResourceCache getInstance() {
        if (instance == null) {
            instance = new ResourceCache();
        }
        return instance;
    }
    
    /**
     * Looks up an entry by the concatenation of the int prefix and the string.
     */
    public final OfferInfo lookup(int primary, String path) {
        // Key is the int prefix followed by the path, e.g. 7 and "img.png" give "7img.png"; a null
        // path gives "7null".
        return handles.get(primary + path);
    }
}
