package com.google.android.gms.internal.c;

/**
 * Stand-in for a piece of the ad SDK, which is not served: the callback that w, x, y and z hand
 * on. It only needs to compile.
 */
interface n {
    void a(Object result);
}
