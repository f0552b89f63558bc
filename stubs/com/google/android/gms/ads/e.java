package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK, which is not served: the builder of an AdRequest.
 */
public final class e {
    public final AdRequest a() {
        return new AdRequest();
    }
}
