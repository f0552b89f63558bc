/*
 * Static helper that opens an address in whichever installed app handles the view action, such as
 * a browser or the store.
 */
package com.landebex.mapmodroyalhighschool.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a web address to whatever app views it, such as the store or a browser.
 */
public final class UrlLauncher {
    private UrlLauncher() {
    }

    public static void openUrl(Activity activity, String url) {
        // Uri.parse does not validate the address. If no app can handle the intent, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
