/*
 * Shared screen frame for the content activities. onCreate sets up main_activity with a collapsing
 * app bar, inflates the subclass's getLayoutId() layout into content_scroll, and wraps that
 * layout's ad_view in an AdBannerController. Subclasses read titleView, subtitleView and
 * actionButton in their own onCreate, so they must call super.onCreate first. They handle taps on
 * the action button in onClick. onResume, onPause and onDestroy forward to the ad controller that
 * onCreate created.
 */
package com.landebex.mapmodroyalhighschool;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public abstract class BaseContentActivity extends AppCompatActivity implements View.OnClickListener {
    protected TextView titleView;
    protected TextView subtitleView;
    protected Button actionButton;

    private AdBannerController adController;

    /**
     * Called once from onCreate; the ad_view lookup searches only inside content_scroll, where
     * this layout is inflated.
     */
    protected abstract int getLayoutId();

    /**
     * Sets or clears the light-status-bar flag and keeps every other
     * visibility bit. That flag exists only from API 23, hence the guard.
     */
    private void setLightStatusBar(boolean enable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int systemUIVisibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(enable ?
                    systemUIVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR :
                    systemUIVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        titleView = findViewById(R.id.title1);
        subtitleView = findViewById(R.id.title2);
        actionButton = findViewById(R.id.action);
        // The activity is itself the click listener, so each subclass's onClick handles the action
        // button.
        actionButton.setOnClickListener(this);

        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            // verticalOffset is zero when the bar is fully expanded and grows negative as it
            // collapses. E.g. with a scroll range of 300, an offset of -300 gives 0 below and
            // shows the title, while -120 hides it and sets the light status bar.
            int offsetAbs = Math.abs(verticalOffset);
            int scrollRange = appBarLayout1.getTotalScrollRange();

            // The title shows only when the absolute offset equals appBarLayout1.getTotalScrollRange(). The
            // visibility checks make each switch happen once per change, not on every scroll
            // event.
            if (offsetAbs - scrollRange == 0) {
                if (titleView.getVisibility() != View.VISIBLE) {
                    titleView.setVisibility(View.VISIBLE);
                    setLightStatusBar(false);
                }
            } else if (titleView.getVisibility() != View.INVISIBLE) {
                titleView.setVisibility(View.INVISIBLE);
                setLightStatusBar(true);
            }
        });

        // Set Content
        int contentLayout = getLayoutId();
        ViewGroup scrollView = findViewById(R.id.content_scroll);
        // Passing true attaches the inflated content to scrollView at once, so the findViewById
        // below can find the ad view.
        LayoutInflater.from(this).inflate(contentLayout, scrollView, true);

        // Ad
        AdView adView = scrollView.findViewById(R.id.ad_view);
        adController = new AdBannerController(adView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adController.loadAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adController.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adController.destroy();
    }
}
