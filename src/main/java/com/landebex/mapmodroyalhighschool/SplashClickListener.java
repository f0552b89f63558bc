/*
 * On each tap, calls the button's a() and starts a new SplashLoadTask, so each tap runs its own
 * task.
 */
package com.landebex.mapmodroyalhighschool;

import android.view.View;

final class SplashClickListener implements View.OnClickListener {
    final SplashActivity activity;

    SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadingButton.a();
        new SplashLoadTask(this).execute();
    }
}
