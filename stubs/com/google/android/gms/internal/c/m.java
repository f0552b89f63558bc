package com.google.android.gms.internal.c;

import android.os.RemoteException;

/**
 * Stand-in for a piece of the ad SDK, which is not served: the owner of the service i that w, x,
 * y and z call. It only needs to compile.
 */
class m {
    Service i;

    interface Service {
        void a(n callback) throws RemoteException;

        void c(n callback) throws RemoteException;

        void e(n callback) throws RemoteException;

        void f(n callback) throws RemoteException;
    }
}
