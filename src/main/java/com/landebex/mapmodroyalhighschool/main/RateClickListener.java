/*
 * Handles the rating dialog's positive button: it opens the app's store listing through
 * UrlLauncher, then finishes the main activity, so rating also exits the screen.
 */
package com.landebex.mapmodroyalhighschool.main;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landebex.mapmodroyalhighschool.util.UrlLauncher;

final class RateClickListener implements MaterialDialog.SingleButtonCallback {
    private final MainActivity activity;

    RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        String playStoreUrl = "https://play.google.com/store/apps/details?id=com.landebex.mapmodroyalhighschool";
        UrlLauncher.openUrl(activity, playStoreUrl);
        activity.finish();
    }
}
