package com.google.android.gms.internal.c;

import android.os.RemoteException;

/**
 * Stand-in for a piece of the ad SDK, which is not served: the parent of w, x, y and z, a call
 * to m's service. It only needs to compile.
 */
abstract class o {
    o(m owner) {
    }

    protected abstract void a();

    abstract void b() throws RemoteException;
}
