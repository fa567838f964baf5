/*
 * Reads both extras once, in onCreate, and shows them in the two views. A recreated activity reads
 * them again from the same launching intent.
 */
package com.lanvolia.fbguideforstalker.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.lanvolia.fbguideforstalker.R;

/**
 * Shows one tip: the "title" extra above the scrollable "description" extra, as the list adapters
 * put them.
 */
public class DescriptionFacebookListActivity extends AppCompatActivity {

    private TextView tvDescriptionTitle, tvDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description_facebook_list);
        // Must run before the two setText calls, because until then both view fields are null.
        getWidgetReferances();
        tvDescriptionTitle.setText(getIntent().getStringExtra("title"));
        tvDescription.setText(getIntent().getStringExtra("description"));
    }

    private void getWidgetReferances() {
        tvDescriptionTitle = (TextView) findViewById(R.id.tvDescriptionTitle);
        tvDescription = (TextView) findViewById(R.id.tvDescription);
    }
}
