/*
 * Checks that starting the app makes GuidFBApplication the Application and leaves both
 * PolicySplash interstitials created, with the AdMob load already under way.
 */
package com.lanvolia.fbguideforstalker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.lanvolia.fbguideforstalker.ui.PolicySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuidFBApplicationTest {

    @Test
    public void startSetsUpAndLoadsPolicySplashAds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GuidFBApplication);
        assertNotNull(PolicySplash.mFacebookInterstitialAd);
        // The AdMob load started at app start answers (no fill) now.
        final int[] error = {0};
        PolicySplash.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                error[0] = errorCode;
            }
        });
        // Running the main looper delivers the pending load result, so the listener must be set
        // before this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, error[0]);
    }
}
