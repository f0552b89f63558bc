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

/**
 * Holds the dialog weakly so a pending copy does not keep it alive. Each step skips its work once
 * the dialog is gone.
 */
final class DownloadTask extends AsyncTask {
    private final WeakReference dialogRef;

    DownloadTask(MaterialDialog dialog) {
        dialogRef = new WeakReference<>(dialog);
    }

    /**
     * Copies a bundled asset into the public Downloads directory. No network is involved.
     */
    private Void downloadFile() {
        Void result = null;
        MaterialDialog dialog = (MaterialDialog) dialogRef.get();
        if (dialog != null) {
            AssetManager assets = dialog.getContext().getAssets();
            File downloadDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS);
            try {
                Thread.sleep(10);
                InputStream in = assets.open("hello-neighbor.mcworld");
                OutputStream out = new FileOutputStream(new File(downloadDir,
                        "hello-neighbor.mcworld"));
                byte[] buf = new byte[100];
                int len;
                long total = 0;
                // available() is taken as the full length. Progress relies on that.
                int fileLen = in.available();
                while ((len = in.read(buf)) != -1) {
                    total += len;
                    out.write(buf, 0, len);
                    // Multiplying first keeps integer precision. With fileLen 1000 and total 300,
                    // this gives 100*300/1000 = 30. total is a long, so 100*total cannot overflow
                    // an int.
                    publishProgress(new Long[]{(100 * total) / fileLen});
                }
                // Any exception skips these closes and is swallowed. The result is null whether or
                // not the copy finished.
                in.close();
                out.close();
            } catch (Exception ignore) {

            }
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] objectArr) {
        return downloadFile();
    }

    @Override
    protected final void onProgressUpdate(Object[] objectArr) {
        Long[] longArr = (Long[]) objectArr;
        MaterialDialog dialog = (MaterialDialog) dialogRef.get();
        if (dialog != null) {
            dialog.setProgress((int) longArr[0].longValue());
        }
    }

    @Override
    protected final void onPostExecute(Object object) {
        // Runs after every copy that was not cancelled, with the same text whatever the outcome.
        MaterialDialog dialog = (MaterialDialog) dialogRef.get();
        if (dialog != null) {
            dialog.setContent("Download complete!");
            dialog.setActionButton(DialogAction.POSITIVE, "Done");
            dialog.setActionButton(DialogAction.NEGATIVE, null);
        }
    }
}
