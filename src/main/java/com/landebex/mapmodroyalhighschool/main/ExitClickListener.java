/*
 * Closes the main screen when the rating dialog's neutral Exit button is pressed, using the
 * activity passed in at construction.
 */
package com.landebex.mapmodroyalhighschool.main;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class ExitClickListener implements MaterialDialog.SingleButtonCallback {
    private final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        this.activity.finish();
    }
}
