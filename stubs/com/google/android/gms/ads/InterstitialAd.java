/*
 * Loads here always succeed after half a second and showing only clears the flag, unlike the real
 * ad, which fetches and displays.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's full-screen ad, which is not served. A load serves an empty ad: it
 * completes half a second later on the main thread, as a real load takes a while, and then
 * tells the listener a(). Showing it uses it up.
 */
public final class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id; an empty ad needs none. */
    public final void a(String adUnitId) {
    }

    public final void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public final void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loaded = true;
            if (listener != null) {
                listener.a();
            }
        }, AdRequest.LOAD_MILLIS);
    }

    /** True once an ad has loaded and until it is shown. */
    public final boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public final void b() {
        loaded = false;
    }
}
