/*
 * Tests MainActivity's consent dialog and its exit dialog. The consent dialog appears on start
 * until it has been closed once, by its button or by cancelling, which stores need_show_gdpr as
 * false in the default shared preferences. Back opens a rating dialog instead of finishing: its
 * neutral button exits, and its positive button opens the app's own store page and also finishes.
 * Dialogs are reached through ShadowDialog's latest shown dialog.
 */
package com.landebex.mapmodroyalhighschool.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landebex.mapmodroyalhighschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static MaterialDialog latestDialog() {
        // Gives the most recently shown dialog. The cast fails if that dialog is not a
        // MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void consentIsAskedUntilDismissedOnceWhicheverWay() {
        MainActivity main = start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // On a first start the preference is absent, so the consent dialog shows in onCreate.
        MaterialDialog consent = latestDialog();
        assertTrue(consent.isShowing());
        assertEquals(main.getString(R.string.notif_consent_title), consent.getTitleView().getText().toString());
        String content = consent.getContentView().getText().toString();
        assertTrue(content, content.contains(main.getString(R.string.privacy_url)));
        // The {privacy_policy} placeholder in the text is replaced by the privacy URL.
        assertFalse(content.contains("{privacy_policy}"));
        assertEquals(main.getString(R.string.app_name), ((TextView) main.findViewById(R.id.title1)).getText().toString());
        assertEquals(main.getString(R.string.app_name), ((TextView) main.findViewById(R.id.title2)).getText().toString());

        consent.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of true makes an absent key count as "must show". The button stores false.
        assertFalse(prefs.getBoolean("need_show_gdpr", true));
        start();
        // The latest dialog is still the old one, so the restart showed no new consent dialog.
        assertEquals(consent, latestDialog());

        // Cancelling with Back counts as well.
        prefs.edit().clear().commit();
        start();
        latestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling stores the same false as the button does.
        assertFalse(prefs.getBoolean("need_show_gdpr", true));
    }

    @Test
    public void backOffersExitAndRatingTheAppsOwnStorePage() {
        MainActivity main = start();
        main.onBackPressed();
        MaterialDialog rate = latestDialog();
        assertEquals("Rate this App", rate.getTitleView().getText().toString());
        // Back does not finish the activity right away; it only shows the rating dialog.
        assertFalse(main.isFinishing());
        rate.getActionButton(DialogAction.NEUTRAL).performClick();
        assertTrue(main.isFinishing());

        main = start();
        main.onBackPressed();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store address is built from the package name, so the app always links to its own
        // page. The rating choice then finishes the activity as well.
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                store.getDataString());
        assertTrue(main.isFinishing());
    }
}
