/*
 * Checks that pressing Continue on PolicySplash opens MainFBTabulerActivity, shows the already
 * loaded interstitial held in the static PolicySplash.mFacebookInterstitialAd, and finishes the
 * splash. The ad is loaded before the activity is built, and tearDown puts the static fill flag
 * back so later tests get no fill.
 */
package com.lanvolia.fbguideforstalker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.ads.InterstitialAd;
import com.lanvolia.fbguideforstalker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicySplashTest {

    @After
    public void tearDown() {
        InterstitialAd.testFill = false;
    }

    @Test
    public void continueStartsMainScreenShowsLoadedAdAndFinishes() {
        // The app's preload had no fill; load the Audience Network ad again, now filling.
        InterstitialAd.testFill = true;
        PolicySplash.mFacebookInterstitialAd.loadAd();
        // The load answer is posted to the main looper, so isAdLoaded stays false until the looper
        // runs it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PolicySplash.mFacebookInterstitialAd.isAdLoaded());

        PolicySplash policy = Robolectric.buildActivity(PolicySplash.class).setup().get();
        policy.findViewById(R.id.btnContinue).performClick();

        Intent next = shadowOf(policy).getNextStartedActivity();
        assertEquals(MainFBTabulerActivity.class.getName(), next.getComponent().getClassName());
        // show() marks the ad unloaded at once, so false here proves the click showed it.
        assertFalse("ad was shown", PolicySplash.mFacebookInterstitialAd.isAdLoaded());
        assertTrue(policy.isFinishing());
    }
}
