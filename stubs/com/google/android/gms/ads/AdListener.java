package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK, which is not served: the callbacks that the app overrides. a() is
 * loaded, a(int) failed with a code, d() closed; each does nothing here.
 */
public class AdListener {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
