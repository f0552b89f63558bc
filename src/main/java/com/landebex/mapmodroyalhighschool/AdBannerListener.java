package com.landebex.mapmodroyalhighschool;

/**
 * Only a loaded ad, a(), sets the flag that sends later loadAd calls down the c() branch; after a
 * failed load, a(int), the next loadAd requests a new ad.
 */
final class AdBannerListener extends com.google.android.gms.ads.AdListener {
    private AdBannerController controller;

    AdBannerListener(AdBannerController controller) {
        this.controller = controller;
    }

    @Override
    public final void a() {
        controller.adLoaded = true;
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void d() {
        // Retries loadAd after 10000 ms, or 10 seconds, on the view's own handler.
        controller.adView.postDelayed(() -> controller.loadAd(), 10000);
    }
}
