/*
 * Tests the chain of instruction screens and the interstitial ad of the how-to screen. The first
 * test follows the action buttons from MainActivity through TambahanActivity and HowToActivity to
 * InstructionActivity, checking each screen's titles and HTML-rendered text. The second test
 * checks two things: an ad loaded in onCreate is shown by the button, and with HowToAdListener the
 * ad is shown as soon as it loads. Ad loads complete by advancing the main looper's clock past the
 * 500 ms load delay.
 */
package com.landebex.mapmodroyalhighschool.instruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.time.Duration;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.e;
import com.landebex.mapmodroyalhighschool.R;
import com.landebex.mapmodroyalhighschool.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionScreensTest {
    /** Presses the screen's action button and starts the screen that it asked for, as cls. */
    private static <T extends Activity> T pressAction(Activity from, Class<T> cls) {
        from.findViewById(R.id.action).performClick();
        // getNextStartedActivity removes the intent it returns, so each press is checked against
        // its own intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The next screen is built with the recorded intent, so any extras it carries reach the
        // screen.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Lets the stand-in's ad loads complete. */
    private static void loadAds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Both title views (collapsed and expanded) must show the same string resource.
     */
    private static void assertTitles(Activity screen, int title) {
        assertEquals(screen.getString(title), text(screen, R.id.title1));
        assertEquals(screen.getString(title), text(screen, R.id.title2));
    }

    @Test
    public void actionButtonsLeadFromMainToInstructionShowingEachScreensText() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TambahanActivity tambahan = pressAction(main, TambahanActivity.class);
        assertTitles(tambahan, R.string.tambahan);
        String extra = text(tambahan, R.id.textView3);
        assertEquals(Html.fromHtml(tambahan.getString(R.string.tambahan3)).toString(), extra);
        // The string resource holds HTML markup. The shown text equals its rendered form and keeps
        // no tags.
        assertFalse(extra.contains("<"));

        HowToActivity howTo = pressAction(tambahan, HowToActivity.class);
        assertTitles(howTo, R.string.how_to);
        assertEquals(Html.fromHtml(howTo.getString(R.string.how_to1)).toString(), text(howTo, R.id.textView5));

        InstructionActivity instruction = pressAction(howTo, InstructionActivity.class);
        assertTitles(instruction, R.string.instruction);
        assertEquals(instruction.getString(R.string.action_download), text(instruction, R.id.action));
    }

    @Test
    public void interstitialIsLoadedOnCreateAndShownOnLoadOrOnTheButton() {
        HowToActivity howTo = Robolectric.setupActivity(HowToActivity.class);
        // Without HowToAdListener the ad requested in onCreate stays loaded until the button.
        howTo.interstitialAd.a(new AdListener());
        loadAds();
        // a() is true here, so the ad loaded in onCreate is ready.
        assertTrue(howTo.interstitialAd.a());
        pressAction(howTo, InstructionActivity.class);
        // The button shows the loaded ad, and showing uses it up.
        assertFalse(howTo.interstitialAd.a());

        howTo.interstitialAd.a(new HowToAdListener(howTo));
        howTo.interstitialAd.a(new e().a());
        loadAds();
        // With HowToAdListener, the ad is shown as soon as it loads, so nothing stays loaded.
        assertFalse(howTo.interstitialAd.a());
        // With no ad loaded the button still leads on.
        pressAction(howTo, InstructionActivity.class);
    }
}
