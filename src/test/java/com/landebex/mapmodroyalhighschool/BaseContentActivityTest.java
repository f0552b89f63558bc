/*
 * Tests the behaviour shared by the content screens, using TambahanActivity. The first test covers
 * the banner ad: it is requested on resume, only resumed once loaded, requested again after a
 * failure, and requested again after a close. The second test covers the collapsing app bar: it
 * toggles the title's visibility and the light status bar flag. Ad loads and delayed retries are
 * driven by advancing the paused main looper's clock, so every step runs on the test thread.
 */
package com.landebex.mapmodroyalhighschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.landebex.mapmodroyalhighschool.instruction.TambahanActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseContentActivityTest {
    /**
     * Moves the paused main looper's clock forward and runs every task posted to come due within
     * that span, including AdView's delayed load completion.
     */
    private static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void bannerIsRequestedOnResumeResumedOnceLoadedAndRetriedAfterClose() {
        ActivityController<TambahanActivity> screen = Robolectric.buildActivity(TambahanActivity.class).setup();
        // The banner is looked up inside the scrolling content, so another view with the same id
        // elsewhere in the layout is not picked up.
        AdView adView = screen.get().findViewById(R.id.content_scroll).findViewById(R.id.ad_view);
        // setup() runs the activity through onResume, so a load is already in progress.
        assertTrue(adView.b());
        // One second is past the 500 ms load delay, so the load completes and b() turns false.
        idleFor(Duration.ofSeconds(1));
        assertFalse(adView.b());
        // Loaded: a later resume resumes the ad instead of requesting a new one.
        screen.pause().resume();
        // b() stays false, which shows that the resume started no new load.
        assertFalse(adView.b());

        // A failed load is requested again on the next loadAd, not resumed.
        AdBannerController failed = new AdBannerController(adView);
        // Reports a failure with code 2 through the listener, which marks this controller so that
        // its next loadAd requests again.
        new AdBannerListener(failed).a(2);
        failed.loadAd();
        assertTrue(adView.b());
        // Lets that load finish so that it cannot still be running during the close check below.
        idleFor(Duration.ofSeconds(1));

        AdBannerController controller = new AdBannerController(adView);
        // A close schedules a new request. Nothing is loading at 9999 ms, and one more millisecond
        // (10000 ms in total) starts the load.
        new AdBannerListener(controller).d();
        idleFor(Duration.ofMillis(9999));
        assertFalse(adView.b());
        idleFor(Duration.ofMillis(1));
        assertTrue(adView.b());
        screen.pause().stop().destroy();
    }

    @Test
    public void collapsedAppBarShowsTitleAndClearsLightStatusBar() {
        // Right after setup the app bar is expanded, so the collapsed title is hidden and the
        // status bar uses dark icons.
        TambahanActivity screen = Robolectric.setupActivity(TambahanActivity.class);
        AppBarLayout appBar = screen.findViewById(R.id.appbar);
        View title = screen.findViewById(R.id.title1);
        View decor = screen.getWindow().getDecorView();
        assertEquals(View.INVISIBLE, title.getVisibility());
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        appBar.setExpanded(false, false);
        // The offset listener reacts on the main looper, so the looper is idled briefly before
        // checking its effect.
        idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        appBar.setExpanded(true, false);
        idleFor(Duration.ofMillis(100));
        assertEquals(View.INVISIBLE, title.getVisibility());
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }
}
