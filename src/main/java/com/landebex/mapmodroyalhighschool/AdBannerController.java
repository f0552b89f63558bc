/*
 * Runs one banner AdView through the activity lifecycle. The constructor attaches an
 * AdBannerListener, loadAd chooses between c() and a new request, and pause and destroy forward to
 * the view.
 */
package com.landebex.mapmodroyalhighschool;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.e;

public final class AdBannerController {
    final AdView adView;
    boolean adLoaded;

    public AdBannerController(AdView adView) {
        this.adView = adView;
        this.adView.a(new AdBannerListener(this));
    }

    public final void loadAd() {
        if (adView == null) {
            return;
        }
        if (adView.b()) {
            return;
        }
        // Only AdBannerListener writes adLoaded; until it turns true, each call builds a new e
        // request.
        if (adLoaded) {
            adView.c();
        } else {
            adView.a(new e().a());
        }
    }

    public final void pause() {
        if (adView != null) {
            adView.d();
        }
    }

    public final void destroy() {
        if (adView != null) {
            adView.a((AdListener) null);
            adView.f();
        }
    }
}
