/*
 * Five callbacks through which an ad flow reports updates, new apps, loaded config, dismissal and
 * retries.
 */
package app.ads;

import org.json.JSONObject;

public interface AdFlowCallback {
    void onUpdateAvailable(String url);

    void onNewAppAvailable(String url);

    void onConfigLoaded(JSONObject config);

    void onDismiss();

    void onRetry();
}
