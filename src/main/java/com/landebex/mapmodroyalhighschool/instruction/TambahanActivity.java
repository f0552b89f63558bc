/*
 * Content screen built on BaseContentActivity. It shows the tambahan3 HTML text and tambahan
 * titles, and its action button opens HowToActivity, which in turn leads to InstructionActivity.
 */
package com.landebex.mapmodroyalhighschool.instruction;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.landebex.mapmodroyalhighschool.BaseContentActivity;
import com.landebex.mapmodroyalhighschool.R;

public class TambahanActivity extends BaseContentActivity {
    @Override
    protected final int getLayoutId() {
        return R.layout.content_tambahan;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, HowToActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView text3 = findViewById(R.id.textView3);
        // Html.fromHtml turns the markup in the tambahan3 string into styled text for the
        // TextView.
        text3.setText(Html.fromHtml(getString(R.string.tambahan3)));

        titleView.setText(R.string.tambahan);
        subtitleView.setText(R.string.tambahan);
    }
}
