package com.welmerix.m.mobil_az.util.model;

/**
 * These are compile-time constants, so callers inline them and must be recompiled after any
 * change.
 */
public class OpenTokConfig {
    public static final String SESSION_ID = "";
    public static final String TOKEN = "";
    public static final String API_KEY = "YOUR_OPENTOK_API_KEY";
    public static final boolean SUBSCRIBE_TO_SELF =false;
    // Change to "true" to subscribe to your own stream.
}
