/*
 * Tests InstructionActivity's Download button, which copies the bundled map asset into the public
 * Downloads folder. It checks the progress dialog's states (running, complete, failed),
 * cancellation by three routes, and the order of the checks: write permission first, then network.
 * The AsyncTask executor is overridden before each activity starts, so the copy runs only when
 * runBackground() is called. The dialog is reached through the DialogFragment tagged
 * "DownloadTask".
 */
package com.landebex.mapmodroyalhighschool.instruction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landebex.mapmodroyalhighschool.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstructionDownloadTest {
    /**
     * Compared against the permission request the activity makes and granted in the tests that
     * need the copy to run.
     */
    private static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The copy's background work, held until runBackground(). */
    private final List<Runnable> background = new ArrayList<>();
    private InstructionActivity screen;
    private File copy;

    @Before
    public void setUp() {
        // Set before the activity is created so that every AsyncTask it starts is held.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        screen = Robolectric.setupActivity(InstructionActivity.class);
        // The path where the copy is expected, named after the bundled asset.
        copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "hello-neighbor.mcworld");
    }

    /** Presses Download; gives the dialog that it shows, or null. */
    private MaterialDialog pressDownload() {
        screen.findViewById(R.id.action).performClick();
        // Idling commits the fragment transaction, so the fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("DownloadTask");
        // Null when no dialog was shown, as happens when the write permission has not been
        // granted.
        return fragment == null ? null : (MaterialDialog) fragment.getDialog();
    }

    private void runBackground() {
        // Runs the held tasks in the order they were queued, then clears the list so a later call
        // does not run them again. The idle delivers the progress and result callbacks.
        background.forEach(Runnable::run);
        background.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void copiesTheBundledMapIntoDownloads() throws Exception {
        // Without this grant, pressing Download only requests the permission and shows no dialog.
        shadowOf(screen.getApplication()).grantPermissions(WRITE);
        MaterialDialog dialog = pressDownload();
        assertEquals("Downloading...", dialog.getContentView().getText().toString());
        // A maximum of 100 means progress is shown as a percentage.
        assertEquals(100, dialog.getMaxProgress());
        runBackground();

        // Compares byte for byte with the asset read from the source tree, relative to the test's
        // working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/hello-neighbor.mcworld")),
                Files.readAllBytes(copy.toPath()));
        assertEquals("Download complete!", dialog.getContentView().getText().toString());
        assertEquals(100, dialog.getCurrentProgress());
        assertEquals("Done", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertEquals(View.GONE, dialog.getActionButton(DialogAction.NEGATIVE).getVisibility());
    }

    @Test
    public void aCopyThatCannotBeWrittenIsReportedAsFailed() {
        shadowOf(screen.getApplication()).grantPermissions(WRITE);
        // Creates a directory at the copy's path, so opening it as a file for writing fails.
        copy.mkdirs();
        MaterialDialog dialog = pressDownload();
        runBackground();
        assertEquals("Download failed!", dialog.getContentView().getText().toString());
    }

    @Test
    public void cancelBackOrDismissStopsTheCopy() {
        shadowOf(screen.getApplication()).grantPermissions(WRITE);
        // Covers three routes: 0 presses the negative button, 1 cancels as Back does, and 2
        // dismisses. Each pass presses Download again, and runBackground clears the held work in
        // between.
        for (int way = 0; way < 3; way++) {
            MaterialDialog dialog = pressDownload();
            if (way == 0) {
                dialog.getActionButton(DialogAction.NEGATIVE).performClick();
            } else if (way == 1) {
                dialog.cancel();
            } else {
                dialog.dismiss();
            }
            // Idling first lets the cancel reach the task before its background work runs.
            shadowOf(Looper.getMainLooper()).idle();
            runBackground();
            assertFalse("way " + way, copy.exists());
            // The text is still the starting one, so no completion or failure was delivered after
            // the stop.
            assertEquals("Downloading...", dialog.getContentView().getText().toString());
        }
    }

    @Test
    public void asksForWritePermissionThenNeedsANetwork() {
        // No permission has been granted yet, so the press asks for it with request code 23 and
        // shows no dialog.
        assertNull(pressDownload());
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(23, request.requestCode);
        assertArrayEquals(WRITE, request.requestedPermissions);

        // Empty result arrays, as for an interrupted request, are ignored. assertSame shows that
        // no new request was made.
        screen.onRequestPermissionsResult(23, new String[0], new int[0]);
        assertSame(request, shadowOf(screen).getLastRequestedPermission());
        // A denial is final until the user presses Download again: no request loop.
        screen.onRequestPermissionsResult(23, WRITE, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(request, shadowOf(screen).getLastRequestedPermission());

        // A null active network means the device is offline.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        screen.onRequestPermissionsResult(23, WRITE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Offline, the download does not start, so no dialog fragment exists.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("DownloadTask"));
    }
}
