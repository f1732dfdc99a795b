package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for the push SDK's subscription state: holds the state as JSON, which b() returns.
 */
public class OSSubscriptionState {
    public final JSONObject state;

    public OSSubscriptionState(final JSONObject state) {
        this.state = state;
    }

    public JSONObject b() {
        return this.state;
    }
}
