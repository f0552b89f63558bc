/*
 * Shows a progress dialog while DownloadTask copies a file. onCreateDialog builds the dialog, its
 * ShowListener calls startTask once the dialog appears, and the Cancel button, onCancel and
 * onDismiss all end in cancelTask. The task writes progress and the final message into the same
 * dialog.
 */
package com.landebex.mapmodroyalhighschool.download;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DownloadDialogFragment extends DialogFragment {
    private MaterialDialog dialog;
    private DownloadTask task;

    /**
     * Clearing task after cancel(true) turns later calls into no-ops, since one close can reach
     * here from both the Cancel callback and onDismiss.
     */
    private void cancelTask() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Progress is determinate with a maximum of 100, matching the percentages DownloadTask
        // publishes. autoDismiss(true) closes the dialog on a button tap, which then reaches
        // onDismiss.
        dialog = new MaterialDialog.Builder(getActivity())
                .content("Downloading...")
                .autoDismiss(true)
                .progress(false, 100, true)
                .cancelable(false)
                .negativeText("Cancel")
                .onNegative(new CancelClickListener(this))
                .showListener(new ShowListener(this))
                .build();
        return dialog;
    }

    final void onCancelButtonClicked() {
        cancelTask();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        cancelTask();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        cancelTask();
    }

    /*package-private*/
    final void startTask() {
        // Runs from ShowListener, after onCreateDialog() has assigned dialog, so the task never receives null.
        task = new DownloadTask(dialog);
        task.execute();
    }

    public static void show(AppCompatActivity appCompatActivity) {
        new DownloadDialogFragment().show(appCompatActivity.getSupportFragmentManager(), "DownloadTask");
    }
}
