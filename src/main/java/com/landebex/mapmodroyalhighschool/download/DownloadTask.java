/*
 * Copies the asset hello-neighbor.mcworld into the public Downloads directory on a background
 * thread and reports progress to a MaterialDialog. doInBackground runs downloadFile, which
 * publishes a percentage after each chunk. onProgressUpdate moves the dialog's bar, and
 * onPostExecute puts in the result text and a Done button. The task holds the dialog only weakly,
 * so it does not keep it alive, and each step that needs the dialog checks for it first and skips
 * its work if it is gone.
 */
package com.landebex.mapmodroyalhighschool.download;

import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Environment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

final class DownloadTask extends AsyncTask<Void, Long, Exception> {
    private final WeakReference<MaterialDialog> dialogRef;

    DownloadTask(MaterialDialog dialog) {
        dialogRef = new WeakReference<>(dialog);
    }

    private Exception downloadFile() {
        Exception result = null;
        MaterialDialog dialog = dialogRef.get();
        // Without the dialog there is no Context for the assets, so nothing is copied and null is
        // returned.
        if (dialog != null) {
            AssetManager assets = dialog.getContext().getAssets();
            File downloadDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS);
            File file = new File(downloadDir, "hello-neighbor.mcworld");
            InputStream in = null;
            OutputStream out = null;
            try {
                // Under cancel(true), an interrupt during this sleep throws InterruptedException,
                // which the catch below treats as a failure.
                Thread.sleep(10);
                in = assets.open("hello-neighbor.mcworld");
                out = new FileOutputStream(file);
                // Copies 100 bytes at a time; for a 250-byte asset, the progress goes 40, 80, 100.
                byte[] buf = new byte[100];
                int len;
                long total = 0;
                int fileLen = in.available();
                while ((len = in.read(buf)) != -1) {
                    total += len;
                    out.write(buf, 0, len);
                    // Uses the size read from available() before the loop as the total; because
                    // total is a long, 100 * total is computed in long arithmetic.
                    publishProgress((100 * total) / fileLen);
                }
                in.close();
                out.close();
            } catch (Exception e) {
                // The result is the failure, or null once the copy finished. A failed copy closes
                // its streams and leaves no partial file.
                result = e;
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                        file.delete();
                    }
                } catch (Exception ignore) {
                }
            }
        }
        return result;
    }

    @Override
    protected final Exception doInBackground(Void... params) {
        return downloadFile();
    }

    @Override
    protected final void onProgressUpdate(Long... values) {
        MaterialDialog dialog = dialogRef.get();
        if (dialog != null) {
            // The values are percentages, so the cast to int keeps them whole.
            dialog.setProgress((int) values[0].longValue());
        }
    }

    @Override
    protected final void onPostExecute(Exception error) {
        // Runs after every copy that was not cancelled; error is the failure, or null.
        MaterialDialog dialog = dialogRef.get();
        if (dialog != null) {
            dialog.setContent(error == null ? "Download complete!" : "Download failed!");
            dialog.setActionButton(DialogAction.POSITIVE, "Done");
            dialog.setActionButton(DialogAction.NEGATIVE, null);
        }
    }
}
