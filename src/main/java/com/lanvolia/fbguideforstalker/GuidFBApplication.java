/*
 * Sets up crash reporting, push messaging, Flurry analytics and the Facebook SDK once per process,
 * then starts loading interstitial ads early. The ads are stored in static fields of SplashScreen
 * and PolicySplash, so they can load before any activity exists. attachBaseContext runs before
 * onCreate and installs MultiDex there, ahead of any of the setup calls.
 */
package com.lanvolia.fbguideforstalker;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.lanvolia.fbguideforstalker.constants.APIConstants;
import com.lanvolia.fbguideforstalker.ui.PolicySplash;
import com.lanvolia.fbguideforstalker.ui.SplashScreen;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

public class GuidFBApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());
        OneSignal.startInit(this)
                .init();
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
        // The Facebook SDK is initialized before AppEventsLogger.activateApp, so keep this order
        // when adding further Facebook calls.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        loadAdmobAds();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed at attach time, because classes in secondary dex files
        // cannot be loaded until it has run.
        MultiDex.install(this);
    }

    /**
     * Creates each ad with the application context and assigns it to a static field on the screen
     * class, then starts its load request right away.
     */
    private void loadAdmobAds() {
        AdSettings.addTestDevice("4b11204fda63ee3b2d7c2b36bc406316");
        // SplashScreen Interstitial Ad
        SplashScreen.mInterstitialAd = new InterstitialAd(this);
        SplashScreen.mInterstitialAd.setAdUnitId(APIConstants.MobAddSplace1);
        // DEVICE_ID_EMULATOR marks requests made from an emulator as test requests.
        AdRequest splashRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        SplashScreen.mInterstitialAd.loadAd(splashRequest);
        // PolicySplash Interstitial Ad
        PolicySplash.mInterstitialAd = new InterstitialAd(this);
        PolicySplash.mInterstitialAd.setAdUnitId(APIConstants.MobAddSplace2);
        AdRequest policySplashRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        PolicySplash.mInterstitialAd.loadAd(policySplashRequest);
        // PolicySplash gets a second, Facebook interstitial in addition to its AdMob one, and both
        // start loading here.
        PolicySplash.mFacebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, APIConstants.FaceBookAdd2);
        PolicySplash.mFacebookInterstitialAd.loadAd();
    }
}
