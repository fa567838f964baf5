/*
 * Stand-in for the Google Mobile Ads SDK. The callbacks an interstitial reports to; the bodies are
 * empty so that overrides may call super.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
