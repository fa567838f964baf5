/*
 * Exercises the in-app interstitial rotation in APIConstants using both ad networks' test fill
 * switches. load fills the two private static ads through reflection. Each enabled
 * showInAppInterstitial call then moves a turn counter through AdMob, Audience Network and an
 * empty turn.
 */
package com.lanvolia.fbguideforstalker.constants;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class APIConstantsTest {
    private InterstitialAd admob;
    private com.facebook.ads.InterstitialAd fb;

    @Before
    public void setUp() throws Exception {
        // mod is reset to 0 so that, whatever earlier tests left, the first enabled call in each
        // test is AdMob's turn.
        staticField("mod").setInt(null, 0);
    }

    @After
    public void tearDown() {
        // Fill is switched off again so that later tests get none.
        setFill(false);
    }

    private static Field staticField(String name) throws Exception {
        Field f = APIConstants.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void setFill(boolean fill) {
        InterstitialAd.testFill = fill;
        com.facebook.ads.InterstitialAd.testFill = fill;
    }

    private void load() throws Exception {
        // A bare Activity serves as the context; idling lets both load requests answer before the
        // ads are read.
        APIConstants.loadInAppInterstitial(Robolectric.buildActivity(Activity.class).setup().get());
        idle();
        admob = (InterstitialAd) staticField("inAppAdmobInterstitialAd").get(null);
        fb = (com.facebook.ads.InterstitialAd) staticField("inAppFaceInterstitialAd").get(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void turnsGoAdMobFacebookNothingAndDisabledCallsUseNone() throws Exception {
        setFill(true);
        load();
        APIConstants.showInAppInterstitial(false); // uses no turn
        APIConstants.showInAppInterstitial(true);  // AdMob's turn
        // After AdMob's turn its ad is no longer loaded, while the Audience Network ad stays
        // loaded and waits for its own turn.
        assertFalse(admob.isLoaded());
        assertTrue(fb.isAdLoaded());
        APIConstants.showInAppInterstitial(true);  // Audience Network's turn
        assertFalse(fb.isAdLoaded());
        // Both closed ads load anew.
        idle();
        assertTrue(admob.isLoaded() && fb.isAdLoaded());
        APIConstants.showInAppInterstitial(true);  // nobody's turn
        // The empty turn shows neither ad, so both stay loaded.
        assertTrue(admob.isLoaded() && fb.isAdLoaded());
    }

    @Test
    public void failedLoadIsRetriedOnItsNetworksTurnOnly() throws Exception {
        load();                                    // both have no fill
        APIConstants.showInAppInterstitial(true);  // AdMob's turn: its retry has no fill either
        idle();
        setFill(true);
        APIConstants.showInAppInterstitial(true);  // Audience Network's turn
        idle();
        assertTrue(fb.isAdLoaded());
        // AdMob's ad stays unloaded even with fill now on, because its retry only comes on its own
        // turn, two calls later.
        assertFalse(admob.isLoaded());
        APIConstants.showInAppInterstitial(true);  // nobody's turn
        APIConstants.showInAppInterstitial(true);  // AdMob's turn
        idle();
        assertTrue(admob.isLoaded());
    }
}
