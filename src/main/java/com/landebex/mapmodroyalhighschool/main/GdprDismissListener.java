/*
 * Runs on any dismissal of the consent dialog, by either button or otherwise, and clears the
 * stored flag so the dialog is not shown again.
 */
package com.landebex.mapmodroyalhighschool.main;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class GdprDismissListener implements DialogInterface.OnDismissListener {
    private final SharedPreferences preferences;

    GdprDismissListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MainActivity.markGdprShown(this.preferences);
    }
}
