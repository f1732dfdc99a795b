package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad type (no network). */
public interface Ad {
}
