/*
 * Main screen that initializes the ad library with the app id and shows a consent dialog until one
 * has been dismissed. Dismissing it writes a preference flag through markGdprShown. Pressing back
 * opens a rating dialog whose buttons either close the activity or open the store page first. Any
 * click routed to onClick starts TambahanActivity.
 */
package com.landebex.mapmodroyalhighschool.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.internal.ads.byd;
import com.landebex.mapmodroyalhighschool.BaseContentActivity;
import com.landebex.mapmodroyalhighschool.R;
import com.landebex.mapmodroyalhighschool.instruction.TambahanActivity;

public class MainActivity extends BaseContentActivity {

    /**
     * Writes false under the key that onCreate reads with a default of true, so a fresh install
     * shows the dialog and later launches skip it; apply() saves asynchronously.
     */
    static final void markGdprShown(SharedPreferences prefs) {
        prefs.edit().putBoolean("need_show_gdpr", false).apply();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.content_main;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back only opens this dialog; the screen closes
        // through its Exit or Rate now button.
        new MaterialDialog.Builder(this)
                .title("Rate this App")
                .titleGravity(GravityEnum.CENTER)
                .customView(R.layout.item_rating, true)
                .neutralText("Exit")
                .positiveText("Rate now")
                .onNeutral(new ExitClickListener(this)).onPositive(new RateClickListener(this))
                .show();
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, TambahanActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String appId = getString(R.string.ad_id);
        byd instance = byd.a();
        instance.a(this, appId);

        // The consent dialog is shown until it has been dismissed once
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("need_show_gdpr", true)) {
            // The placeholder is replaced before Html.fromHtml runs, so the substituted URL is
            // parsed as part of the HTML.
            String inlineString = getString(R.string.notif_consent_content)
                    .replace("{privacy_policy}", this.getString(R.string.privacy_url));
            new MaterialDialog.Builder(this)
                    .title(R.string.notif_consent_title)
                    .content(Html.fromHtml(inlineString))
                    .positiveText(R.string.action_consent_accept)
                    .negativeText(R.string.action_consent_ignore)
                    .contentGravity(GravityEnum.CENTER)
                    .dismissListener(new GdprDismissListener(prefs))
                    .show();
        }

        // Both inherited views show the app name.
        titleView.setText(R.string.app_name);
        subtitleView.setText(R.string.app_name);
    }

}
