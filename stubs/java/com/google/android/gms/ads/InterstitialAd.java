/*
 * Stand-in for the Google Mobile Ads SDK. No ad server can be reached, so every load answers
 * "no fill" (error 3), as the real network does for placeholder ad unit ids. Answers are posted
 * to the main looper, so a listener set right after loadAd hears them.
 */
package com.google.android.gms.ads;

import android.content.Context;

import standin.StandInAd;

public class InterstitialAd extends StandInAd<AdListener> {
    private static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Set only by tests. While true, a load fills and show() plays the ad.
     */
    public static boolean testFill;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        load(testFill);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        play();
    }

    @Override
    protected void onFilled(AdListener listener) {
        listener.onAdLoaded();
    }

    @Override
    protected void onNoFill(AdListener listener) {
        listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }

    @Override
    protected void onShown(AdListener listener) {
        // Closed comes at once here; real ads wait for the user closing them.
        listener.onAdClosed();
    }
}
