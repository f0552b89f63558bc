/*
 * Instruction screen whose action button leads to DownloadDialogFragment. onClick works out
 * whether the storage permission is still missing. startDownload then either requests the
 * permission or checks for an active network before showing the dialog. onRequestPermissionsResult
 * re-enters startDownload after a grant.
 */
package com.landebex.mapmodroyalhighschool.instruction;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.landebex.mapmodroyalhighschool.BaseContentActivity;
import com.landebex.mapmodroyalhighschool.R;
import com.landebex.mapmodroyalhighschool.download.DownloadDialogFragment;

public class InstructionActivity extends BaseContentActivity {
    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * requestPermissions exists only from API 23. denied can be true only when onClick found
     * SDK_INT at M or above, and the result handler passes false, so the lint warning is
     * suppressed.
     */
    @SuppressLint("NewApi")
    private void startDownload(boolean denied) {
        if (denied) {
            requestPermissions(storagePermissions, 23);
        } else {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, so both checks
            // are needed.
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();
            if (!isConnected) {
                Toast.makeText(this, "No internet connection",
                        Toast.LENGTH_SHORT).show();
            } else {
                DownloadDialogFragment.show(this);
            }
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.content_instruction;
    }

    @Override
    public void onClick(View v) {
        // Below API 23 the permission is granted at install time, so denied is false and the
        // network check runs directly.
        boolean denied = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED);
        startDownload(denied);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // BaseContentActivity.onCreate sets these fields, so they can be used only after the super
        // call.
        titleView.setText(R.string.instruction);
        subtitleView.setText(R.string.instruction);
        actionButton.setText(R.string.action_download);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 23:
                // An interrupted request delivers no results
                if (grantResults.length > 0) {
                    // E.g. grantResults {PERMISSION_GRANTED} gives denied false and starts the
                    // download; {PERMISSION_DENIED} does nothing.
                    boolean denied = grantResults[0] != PackageManager.PERMISSION_GRANTED;
                    // A denial is not asked again here; pressing Download asks once more.
                    if (!denied) {
                        startDownload(denied);
                    }
                }
                break;
        }
    }
}
