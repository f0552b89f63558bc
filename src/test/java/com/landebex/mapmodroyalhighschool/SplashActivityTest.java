/*
 * Checks that the app's launcher is SplashActivity. Pressing its button switches to a loading
 * state, and MainActivity opens only after the background wait completes. AsyncTask work is
 * captured in a list so the test controls when the wait ends, which separates the loading check
 * from the navigation check.
 */
package com.landebex.mapmodroyalhighschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.landebex.mapmodroyalhighschool.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherShowsLoadingOnPressThenOpensMainAfterTheWait() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher from the manifest's launch intent rather than naming the class, so
        // a manifest change would fail the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        assertEquals(SplashActivity.class, launcher);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // The wait runs in the background: hold it until the loading state has been checked.
        List<Runnable> background = new ArrayList<>();
        // Must run before the click: from here on, background work is added to the list instead of
        // being executed.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        CircularProgressButton button = splash.findViewById(R.id.loadingMe);
        button.performClick();
        // The click puts the button into its loading state, which replaces the text and blocks
        // further presses.
        assertEquals("Loading...", button.getText().toString());
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling alone starts nothing, because the wait is still held in the list.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Runs the single held task. The following idle delivers its result on the main thread,
        // which starts MainActivity.
        background.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
