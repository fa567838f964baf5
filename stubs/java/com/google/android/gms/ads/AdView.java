/*
 * Stand-in for the Google Mobile Ads SDK banner. An empty view the layout inflater can create;
 * loading shows nothing, as no ad server can be reached.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty frame, so with no ad it takes no room in the layout.
 */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
