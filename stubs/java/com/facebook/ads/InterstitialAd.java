/*
 * Stand-in for the Facebook Audience Network SDK. No ad server can be reached, so every load
 * answers "no fill" (error 1001), as the real network does for placeholder placement ids. Answers
 * are posted to the main looper, so a listener set right after loadAd hears them.
 */
package com.facebook.ads;

import android.content.Context;

import standin.StandInAd;

public class InterstitialAd extends StandInAd<InterstitialAdListener> implements Ad {
    /**
     * Set only by tests. While true, a load fills and show() plays the ad.
     */
    public static boolean testFill;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(testFill);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        play();
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    @Override
    protected void onFilled(InterstitialAdListener listener) {
        listener.onAdLoaded(this);
    }

    @Override
    protected void onNoFill(InterstitialAdListener listener) {
        listener.onError(this, AdError.NO_FILL);
    }

    @Override
    protected void onShown(InterstitialAdListener listener) {
        listener.onInterstitialDisplayed(this);
        // Here dismissal follows at once; real ads wait for the user closing them.
        listener.onInterstitialDismissed(this);
    }
}
