/*
 * Serves as the dialog's negative-button callback. A tap on Cancel calls the fragment's
 * onCancelButtonClicked, which cancels the running DownloadTask and drops the reference.
 */
package com.landebex.mapmodroyalhighschool.download;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class CancelClickListener implements MaterialDialog.SingleButtonCallback {
    private final DownloadDialogFragment fragment;

    CancelClickListener(DownloadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        fragment.onCancelButtonClicked();
    }
}
