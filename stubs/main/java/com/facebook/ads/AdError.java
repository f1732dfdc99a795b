package com.facebook.ads;

/** Stand-in for the Facebook Audience Network error. */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
