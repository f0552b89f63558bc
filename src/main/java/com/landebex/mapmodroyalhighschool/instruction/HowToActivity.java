/*
 * Shows the how-to text, and its action button opens InstructionActivity. onCreate builds an
 * InterstitialAd with the admob_inst unit id and hands it an e request and a HowToAdListener.
 * onClick and the listener both call b() when a() reports true.
 */
package com.landebex.mapmodroyalhighschool.instruction;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.e;
import com.landebex.mapmodroyalhighschool.BaseContentActivity;
import com.landebex.mapmodroyalhighschool.R;

public class HowToActivity extends BaseContentActivity {
    /**
     * Package-private so HowToAdListener can read it.
     */
    InterstitialAd interstitialAd;

    @Override
    protected final int getLayoutId() {
        return R.layout.content_how_to;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, InstructionActivity.class);

        if (interstitialAd.a()) {
            interstitialAd.b();
        }
        // InstructionActivity opens whichever way the a() check went.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView text1 = findViewById(R.id.textView5);
        // Html.fromHtml renders the markup in the how_to1 string as styled text.
        text1.setText(Html.fromHtml(getString(R.string.how_to1)));

        titleView.setText(R.string.how_to);
        subtitleView.setText(R.string.how_to);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.a(getResources().getString(R.string.admob_inst));
        interstitialAd.a(new e().a());
        interstitialAd.a(new HowToAdListener(this));
    }
}
