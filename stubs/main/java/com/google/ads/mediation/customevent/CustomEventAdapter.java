package com.google.ads.mediation.customevent;

/**
 * Stand-in for the ads SDK's custom-event mediation adapter, held by a kind-1 TaggedValue.
 */
public class CustomEventAdapter {
}
