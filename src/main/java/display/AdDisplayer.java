package display;

import android.content.Context;

import ads.AdRequest;
import ads.AdUnit;

/**
 * Shows or handles an ad unit, then runs onDone.
 */
public interface AdDisplayer {
    void dispatch(Context context, AdRequest adRequest, AdUnit adUnit, String extraScenario,
                  String reqId, Runnable onDone);
}
