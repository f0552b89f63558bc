package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point, which is not served: the one instance, whose a(Context,
 * String) starts the SDK with the app id. The empty ads of the stand-ins need no start.
 */
public final class byd {
    private static final byd INSTANCE = new byd();

    public static byd a() {
        return INSTANCE;
    }

    /**
     * Ignores both arguments; nothing is initialised.
     */
    public final void a(Context context, String appId) {
    }
}
