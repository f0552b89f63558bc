/*
 * Holds owner m and callback n for o; b() hands the callback to the owner's i.e, and a() gives the
 * callback null.
 */
package com.google.android.gms.internal.c;

import android.os.RemoteException;

final class w extends o {
    private final m d;
    private final n c;

    w(m owner, n callback) {
        super(owner);
        this.d = owner;
        this.c = callback;
    }

    @Override
    protected final void a() {
        this.c.a(null);
    }

    @Override
    final void b() throws RemoteException {
        this.d.i.e(this.c);
    }
}
