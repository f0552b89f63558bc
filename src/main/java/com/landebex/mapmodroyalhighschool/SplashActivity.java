/*
 * Shows the splash layout and hands taps on its loading button to SplashClickListener, which waits
 * a few seconds on a background thread and then opens MainActivity.
 */
package com.landebex.mapmodroyalhighschool;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

public class SplashActivity extends AppCompatActivity {
    /**
     * Package-private so SplashClickListener can reach the button.
     */
    CircularProgressButton loadingButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        loadingButton = findViewById(R.id.loadingMe);
        loadingButton.setOnClickListener(new SplashClickListener(this));
    }

}
