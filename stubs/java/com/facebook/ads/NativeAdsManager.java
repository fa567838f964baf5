/*
 * Stand-in for the Facebook Audience Network SDK. No ad server can be reached, so every load
 * answers "no fill" (error 1001). Answers are posted to the main looper and go to the listener
 * set by then.
 */
package com.facebook.ads;

import android.content.Context;

import standin.StandInAd;

public class NativeAdsManager extends StandInAd<NativeAdsManager.Listener> {
    /**
     * Set only by tests. While true, a load fills.
     */
    public static boolean testFill;

    public NativeAdsManager(Context context, String placementId, int adsCount) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        load(testFill);
    }

    @Override
    protected void onFilled(Listener listener) {
        listener.onAdsLoaded();
    }

    @Override
    protected void onNoFill(Listener listener) {
        listener.onAdError(AdError.NO_FILL);
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
