/*
 * Overrides a() to keep the superclass behaviour, then calls the activity's interstitial b() when
 * its a() returns true, as onClick does.
 */
package com.landebex.mapmodroyalhighschool.instruction;

final class HowToAdListener extends com.google.android.gms.ads.AdListener {
    private HowToActivity activity;

    HowToAdListener(HowToActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        super.a();
        if (activity.interstitialAd.a()) {
            activity.interstitialAd.b();
        }
    }
}
