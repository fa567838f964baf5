/*
 * Holds static configuration and rotates in-app interstitials between AdMob and Facebook Audience
 * Network. loadInAppInterstitial must run first: it builds one interstitial per network and starts
 * loading each. Its listeners reload an ad after it closes and set a per-network error flag after
 * a failed load. showInAppInterstitial uses a shared counter to pick whose turn it is, then shows
 * that network's ad if it has loaded, or retries a load that failed. All state is static and
 * shared by every caller.
 */
package com.lanvolia.fbguideforstalker.constants;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class APIConstants {
    /**
     * Fixed at false, so the static block below takes its else branch and baseUrl keeps its
     * declared value.
     */
    private static boolean IS_ALIVE_APP = false;

    public static String baseUrl = "https://api.jamendo.com/v3.0/";

    public static String Url1;

    static {
        // Static initializers run in textual order, so IS_ALIVE_APP and baseUrl are already set
        // when this block runs; both branches give Url1 the same value, and only the if branch
        // would change baseUrl.
        if (IS_ALIVE_APP) {
            Url1 = "https://api.jamendo.com/v3.0/";
            baseUrl = "https://api.jamendo.com/v3.0/";
        } else {
            Url1 = "https://api.jamendo.com/v3.0/";
            System.out.println("Url:::" + Url1);
        }
    }

    public static String MobAddSplace1 = "ADMOB_SPLASH_AD_UNIT_ID_1";
    public static String MobAddSplace2 = "ADMOB_SPLASH_AD_UNIT_ID_2";
    public static String MobAddOnApp = "ADMOB_IN_APP_AD_UNIT_ID";
    public static String MobAddOnBanner = "ADMOB_BANNER_AD_UNIT_ID";


    public static String FaceBookAdd1 = "FACEBOOK_PLACEMENT_ID_1";
    public static String FaceBookAdd1_2 = "FACEBOOK_PLACEMENT_ID_1_2";
    public static String FaceBookAdd2 = "FACEBOOK_PLACEMENT_ID_2";
    public static String FaceBookAdInApp = "FACEBOOK_IN_APP_PLACEMENT_ID";

    /**
     * Call counter for showInAppInterstitial: mod % 3 picks AdMob (0), Facebook (1) or no ad (2),
     * and it advances only on calls where ads are enabled.
     */
    private static int mod = 0;

    private static InterstitialAd inAppAdmobInterstitialAd;
    private static boolean inAppAdmobAdErr = false;
    private static com.facebook.ads.InterstitialAd inAppFaceInterstitialAd;
    private static boolean inAppFaceAdErr = false;

    public static void loadInAppInterstitial(final Activity activity) {
        inAppAdmobAdErr = false;
        inAppFaceAdErr = false;
        inAppAdmobInterstitialAd = new InterstitialAd(activity);
        inAppAdmobInterstitialAd.setAdUnitId(MobAddOnApp);
        //Create ad request.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        //Begin loading your interstitial.
        inAppAdmobInterstitialAd.loadAd(adRequest);
        inAppAdmobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Starts loading the next ad as soon as this one closes, so a later AdMob turn can
                // show right away.
                super.onAdClosed();
                //Begin loading your interstitial.
                inAppAdmobInterstitialAd.loadAd(new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build());
                inAppAdmobAdErr = false;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                System.out.println("error code: " + i);
                // Recorded so that the next AdMob turn in showInAppInterstitial issues a new load
                // request instead of only checking isLoaded.
                inAppAdmobAdErr = true;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        inAppFaceInterstitialAd = new com.facebook.ads.InterstitialAd(activity, FaceBookAdInApp);
        inAppFaceInterstitialAd.loadAd();
        inAppFaceInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                inAppFaceInterstitialAd.loadAd();
                inAppFaceAdErr = false;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                inAppFaceAdErr = true;
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * With isEnable false nothing happens and mod does not move. Example: enabled calls with mod
     * 0, 1, 2, 3 try AdMob, Facebook, nothing, then AdMob again. A turn whose ad has neither
     * loaded nor failed shows nothing, but it still uses up the turn.
     */
    public static void showInAppInterstitial(boolean isEnable) {
        if (isEnable) {
            if (mod % 3 == 0) {
                if (inAppAdmobInterstitialAd != null && inAppAdmobInterstitialAd.isLoaded()) {
                    inAppAdmobInterstitialAd.show();
                } else {
                    // The null check covers calls made before loadInAppInterstitial. A retry only
                    // requests a load, so the ad can show on a later AdMob turn, not on this one.
                    if (inAppAdmobInterstitialAd != null && inAppAdmobAdErr) {
                        inAppAdmobInterstitialAd.loadAd(new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build());
                        inAppAdmobAdErr = false;
                    }
                }

            } else if (mod % 3 == 1) {
                if (inAppFaceInterstitialAd != null && inAppFaceInterstitialAd.isAdLoaded()) {
                    inAppFaceInterstitialAd.show();
                } else {
                    if (inAppFaceInterstitialAd != null && inAppFaceAdErr) {
                        inAppFaceInterstitialAd.loadAd();
                        inAppFaceAdErr = false;
                    }
                }

            } else if (mod % 3 == 2) {

            }
            mod++;
        }

    }

    public static void gotoTonesHub(Activity activity) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.toneshub.com/?cid=3143"));
        activity.startActivity(browserIntent);
    }
}
