/*
 * Stand-in for the Facebook Audience Network SDK. An empty row that can be added to a layout;
 * it shows no ads, as none can be loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class NativeAdScrollView extends LinearLayout {
    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
    }
}
