package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK, which is not served: a request for an ad, as e.a() builds it. It
 * carries nothing, since a load here always serves an empty ad.
 */
public final class AdRequest {
    /** How long a load of an empty ad takes. */
    static final long LOAD_MILLIS = 500;

    AdRequest() {
    }
}
