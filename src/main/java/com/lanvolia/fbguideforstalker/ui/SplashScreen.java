/*
 * Shows a fullscreen splash, reads ad on/off flags from the root of a Firebase Realtime Database,
 * and runs an AdController chain that offers an Audience Network interstitial first and an AdMob
 * one second. The database read is asynchronous, so the flags start as true and the chain only
 * sees a new value when it next asks a Showable. When the last ad is about to show, the chain's
 * pre-complete listener opens PolicySplash, and when the chain ends the activity finishes. loadAds
 * and showAds form a separate path with three interstitials of their own, gated by the shared
 * counter loadResultCount and shown in a fixed priority order.
 */
package com.lanvolia.fbguideforstalker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.lanvolia.fbguideforstalker.R;
import com.lanvolia.fbguideforstalker.constants.APIConstants;
import com.lanvolia.fbguideforstalker.firebase_daa.Admob;
import com.lanvolia.fbguideforstalker.firebase_daa.FbAds;
import com.lanvolia.fbguideforstalker.firebase_daa.FirebaseDataSucess;
import com.lanvolia.fbguideforstalker.utility.AdController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SplashScreen extends AppCompatActivity {

    /**
     * Root reference, taken in the constructor, that getDBValues reads once.
     */
    private DatabaseReference mRootRef;
    private FirebaseDataSucess firebaseDataSucess;
    /**
     * Static, so it outlives this activity instance; it stays null until loadAds creates it.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * On/off switches for each ad slot; they stay true until the database says otherwise and are
     * set back to true if the read is cancelled.
     */
    private boolean isAdsMob = true;
    private boolean isFbAds = true;
    private boolean isFbAds2 = true;
    /**
     * Created only in loadAds and released in onDestroy.
     */
    private com.facebook.ads.InterstitialAd mFacebookInterstitialAd;
    private com.facebook.ads.InterstitialAd mFacebookInterstitialAd2;

    public SplashScreen() {
        mRootRef = FirebaseDatabase.getInstance().getReference();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splace_screan);
        // The read starts before the chain is built so the flags have the 4 s delay to arrive
        // before loaded ads check their Showable again.
        getDBValues();

        AdSettings.addTestDevice("4b11204fda63ee3b2d7c2b36bc406316");
        // withDelay(4000) also holds back automatic showing, so ads that load within the first 4 s
        // wait for the delayed run; the first ad added becomes the head of the chain and so shows
        // first.
        AdController ad = new AdController.Builder(this)
                .withDelay(4000)
                .addAdAudience(APIConstants.FaceBookAdd1, new AdController.Showable() { //1st Priority
                    @Override
                    public boolean isShowable() {
                        return isFbAds;
                    }
                })
                .addAdmob(APIConstants.MobAddSplace1, new AdController.Showable() {  //2nd Priority
                    @Override
                    public boolean isShowable() {
                        return isAdsMob;
                    }
                })
                .setOnLastAdShowingListener(new AdController.OnPreComlateListener() {
                    @Override
                    public void onPreComplate() {
                        Intent intent = new Intent(SplashScreen.this, PolicySplash.class);
                        startActivity(intent);
                    }
                })
                .setOnComplateListener(new AdController.OnCompleteListener() {
                    @Override
                    public void onComplate() {
                        finish();
                    }
                })
                .build();
        // Posts the chain start after the 4 s delay; if no ad was added, both listeners run at
        // that point.
        ad.showAds();
    }

    @Override
    protected void onDestroy() {
        // Only loadAds creates these two Facebook interstitials; clearing each field after destroy
        // keeps a second onDestroy pass from reaching them.
        super.onDestroy();
        if (mFacebookInterstitialAd2 != null) {
            mFacebookInterstitialAd2.destroy();
            mFacebookInterstitialAd2 = null;
        }

        if (mFacebookInterstitialAd != null) {
            mFacebookInterstitialAd.destroy();
            mFacebookInterstitialAd = null;
        }
    }

    private void getDBValues() {
        // Reads the whole root once; the listener is dropped after its first callback, so later
        // database changes do not reach the flags.
        mRootRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue returns null when the root holds no data; then, as for a missing
                // section, the flags keep their values.
                firebaseDataSucess = dataSnapshot.getValue(FirebaseDataSucess.class);
                if (firebaseDataSucess == null)
                    return;
                Admob admobs = firebaseDataSucess.getAdmob();
                FbAds fbAds = firebaseDataSucess.getFbAds();
                // Each flag takes the database's value, so false turns that ad off.
                if (admobs != null)
                    isAdsMob = admobs.getAdmob_1st();
                if (fbAds != null) {
                    isFbAds = fbAds.getFacebook_1st();
                    isFbAds2 = fbAds.isFacebook_1_2();
                }
                System.out.println("Splash Ads::" + isAdsMob + isFbAds);


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read leaves every ad slot switched on.
                System.out.println("Database Error:::" + databaseError.getMessage());
                isAdsMob = true;
                isFbAds = true;
                isFbAds2 = true;
            }
        });
    }


    /**
     * Loads three interstitials that share the counter loadResultCount; the first show happens
     * only after three load results arrive.
     */
    private void loadAds() {
        AdSettings.addTestDevice("4b11204fda63ee3b2d7c2b36bc406316");


        // Loaded first but only shown as the last fallback; its load results do not touch
        // loadResultCount.
        mFacebookInterstitialAd2 = new com.facebook.ads.InterstitialAd(SplashScreen.this, APIConstants.FaceBookAdd1_2);
        mFacebookInterstitialAd2.loadAd();
        mFacebookInterstitialAd2.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            @Override
            public void onInterstitialDismissed(final Ad ad) {
                // Last in every fallback order, so closing it always leads to PolicySplash.
                gotoPolicySplash();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                System.out.println("---ads--face2---:" + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        //---------1st ads----
        mFacebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, APIConstants.FaceBookAdd1);
        mFacebookInterstitialAd.loadAd();
        mFacebookInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            @Override
            public void onInterstitialDismissed(final Ad ad) {
                // Fallback after the first Facebook ad: AdMob, then the second Facebook ad, then
                // PolicySplash; each is taken only when its flag is on and it has finished
                // loading.
                if (isAdsMob && mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else if (isFbAds2 && mFacebookInterstitialAd2 != null && mFacebookInterstitialAd2.isAdLoaded()) {
                    mFacebookInterstitialAd2.show();
                } else gotoPolicySplash();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                System.out.println(loadResultCount + "---ads--face1---:" + adError.getErrorCode() + adError.getErrorMessage());
                // loadResultCount is -1 once showAds() has fired, and 3 or more after three
                // results, so a retry only happens before the show decision.
                if (loadResultCount < 3 && loadResultCount >= 0) {
                    // The null check covers onDestroy having cleared the field during the 2 s
                    // wait.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("---ads--face1---try");
                            if (mFacebookInterstitialAd != null)
                                mFacebookInterstitialAd.loadAd();
                        }
                    }, 2000);
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                loadResultCount++;
                // A successful load counts as one result; showAds only acts once the count reaches
                // 3.
                showAds();

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        // Assigned to the static field, so each call replaces the previous AdMob interstitial.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(APIConstants.MobAddSplace1);

        // Only the emulator is marked as a test device; requests from real devices are normal.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing AdMob skips the first Facebook ad, which comes before AdMob in every
                // order used here.
                if (isFbAds2 && mFacebookInterstitialAd2 != null && mFacebookInterstitialAd2.isAdLoaded()) {
                    mFacebookInterstitialAd2.show();
                } else gotoPolicySplash();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loadResultCount++;
                showAds();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed AdMob load counts as a result too, so an AdMob failure does not hold up
                // the show decision.
                loadResultCount++;
                showAds();
                System.out.println("---ads--admob2---:" + i);
            }
        });
    }

    /**
     * Counts load results from the first Facebook ad and from AdMob; -1 means the show decision
     * has been made.
     */
    int loadResultCount = 0;

    /**
     * Example: with loadResultCount at 3 and isFbAds false, the first Facebook ad is passed over
     * and AdMob shows if loaded; if nothing qualifies, the app goes straight to PolicySplash.
     */
    private void showAds() {
        if (loadResultCount >= 3) {
            // Set before any show call, so results arriving while an ad is on screen start from -1
            // and do not pass the test at once.
            loadResultCount = -1;
            if (isFbAds && mFacebookInterstitialAd != null && mFacebookInterstitialAd.isAdLoaded())
                mFacebookInterstitialAd.show();
            else if (isAdsMob && mInterstitialAd != null && mInterstitialAd.isLoaded())
                mInterstitialAd.show();
            else if (isFbAds2 && mFacebookInterstitialAd2 != null && mFacebookInterstitialAd2.isAdLoaded())
                mFacebookInterstitialAd2.show();
            else gotoPolicySplash();
        }
    }


    /**
     * Finishing after startActivity removes the splash, so Back does not return to it.
     */
    private void gotoPolicySplash() {
        Intent intent = new Intent(this, PolicySplash.class);
        startActivity(intent);
        finish();
    }
}
