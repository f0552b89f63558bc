/*
 * Starts the copy only once the dialog is on screen, by calling the fragment's startTask from
 * onShow.
 */
package com.landebex.mapmodroyalhighschool.download;

import android.content.DialogInterface;

final class ShowListener implements DialogInterface.OnShowListener {
    private final DownloadDialogFragment fragment;

    ShowListener(DownloadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        fragment.startTask();
    }
}
