/*
 * Loads here always succeed after a fixed half second and never fetch or fail, unlike the real
 * banner, which loads over the network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner view, which is not served. A load serves an empty ad: it
 * completes half a second later on the main thread, as a real load takes a while, and then
 * tells the listener a().
 */
public class AdView extends FrameLayout {
    private AdListener listener;
    private boolean loading;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the listener, or clears it with null. */
    public final void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public final void a(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loading = false;
            if (listener != null) {
                listener.a();
            }
        }, AdRequest.LOAD_MILLIS);
    }

    /** True while a load runs. */
    public final boolean b() {
        return loading;
    }

    /** Resumes; an empty ad has nothing to resume. */
    public final void c() {
    }

    /** Pauses; an empty ad has nothing to pause. */
    public final void d() {
    }

    /** Destroys; an empty ad holds nothing to free. */
    public final void f() {
    }
}
