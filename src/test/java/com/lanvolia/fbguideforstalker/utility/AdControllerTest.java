/*
 * Exercises AdController as its Builder sets it up: a chain of ad links in the order added, a
 * delay or a trigger view, and the two listeners, recorded in calls as they run. Time passes only
 * through the main looper, which also runs the ads' posted load and show answers. The chain's
 * private head, next and ad fields are walked by reflection to reach each link's ad. tearDown
 * resets both networks' fill flags.
 */
package com.lanvolia.fbguideforstalker.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    private com.facebook.ads.InterstitialAd fbAd;
    private InterstitialAd admobAd;

    @After
    public void tearDown() {
        com.facebook.ads.InterstitialAd.testFill = false;
        InterstitialAd.testFill = false;
    }

    /**
     * A builder whose last-ad and complete listeners append "pre" and "done" to calls.
     */
    private AdController.Builder builder() {
        return new AdController.Builder(activity)
                .setOnLastAdShowingListener(() -> calls.add("pre"))
                .setOnComplateListener(() -> calls.add("done"));
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Looks the field up from the object's own class upward, so a field declared in a superclass
     * is found too.
     */
    private static Object field(Object o, String name) throws Exception {
        for (Class<?> k = o.getClass(); ; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // declared in the superclass
            }
        }
    }

    @Test
    public void showsLinksInOrderAddedAndLeavesOutUnshowable() throws Exception {
        com.facebook.ads.InterstitialAd.testFill = true;
        InterstitialAd.testFill = true;
        // Both networks fill, and the link whose showable answers false is left out of the chain.
        AdController c = new AdController.Builder(activity)
                .withDelay(1000)
                .addAdAudience("fb")
                .addAdmob("off", () -> false)
                .addAdmob("admob")
                .setOnLastAdShowingListener(() -> calls.add("pre fb=" + fbAd.isAdLoaded() + " admob=" + admobAd.isLoaded()))
                .setOnComplateListener(() -> calls.add("done admob=" + admobAd.isLoaded()))
                .build();
        // The stand-in ads of the chain's links, in chain order.
        List<Object> ads = new ArrayList<>();
        for (Object link = field(c, "head"); link != null; link = field(link, "next")) {
            ads.add(field(link, "ad"));
        }
        // Two ads, not three: the "off" link was dropped at build.
        assertEquals(2, ads.size());
        fbAd = (com.facebook.ads.InterstitialAd) ads.get(0);
        admobAd = (InterstitialAd) ads.get(1);

        c.showAds();
        // Within 1000 ms the loads answer and the delay ends. The listeners first see the Audience
        // Network ad used up while the AdMob one is still loaded, and then see AdMob used up too.
        idleFor(1000);
        // onPreComplate runs once, after the Audience Network ad showed and before the AdMob one.
        assertEquals(Arrays.asList("pre fb=false admob=true", "done admob=false"), calls);
    }

    @Test
    public void emptyChainCallsBothListenersAfterTheDelay() {
        // With no links both listeners still run, but only once the full 1000 ms delay has passed.
        builder().withDelay(1000).build().showAds();
        idleFor(999);
        assertTrue(calls.isEmpty());
        idleFor(1);
        assertEquals(Arrays.asList("pre", "done"), calls);
    }

    @Test
    public void triggeredChainWaitsForTheClick() {
        View trigger = new View(activity);
        trigger.setId(1);
        activity.setContentView(trigger);
        builder().withTriggered(1).addAdAudience("fb").build();
        // A controller built later leaves the trigger with its own.
        new AdController.Builder(activity).setOnComplateListener(() -> calls.add("other")).build();
        // With a trigger set, 5 s of time alone runs neither listener.
        idleFor(5000);
        assertTrue(calls.isEmpty());
        trigger.performClick();
        // Runs what the click posted; the list holds no "other", so the later controller's
        // listener never ran.
        idleFor(0);
        assertEquals(Arrays.asList("pre", "done"), calls);
    }

    @Test
    public void preComplateRunsOnceWhenAdMobFailedBeforeTheDelay() {
        // Both answer at once: Audience Network fills, AdMob has no fill. The Audience Network
        // ad shows after the delay, then the AdMob link ends the chain.
        com.facebook.ads.InterstitialAd.testFill = true;
        AdController c = builder().withDelay(1000).addAdAudience("fb").addAdmob("admob").build();
        c.showAds();
        // Each listener runs once, though AdMob's failure was heard before the Audience Network ad
        // showed.
        idleFor(2000);
        assertEquals(Arrays.asList("pre", "done"), calls);
    }

    @Test
    public void linksWithANullShowableShow() {
        com.facebook.ads.InterstitialAd.testFill = true;
        InterstitialAd.testFill = true;
        // No showAds call and no delay: running the looper once is enough to record both
        // listeners.
        builder().addAdmob("admob", null).addAdAudience("fb", null).build();
        idleFor(0);
        assertEquals(Arrays.asList("pre", "done"), calls);
    }

    @Test
    public void destroyReleasesEveryLink() throws Exception {
        com.facebook.ads.InterstitialAd.testFill = true;
        AdController c = builder().withDelay(1000).addAdAudience("fb1").addAdAudience("fb2").build();
        idleFor(0);
        // The second link's ad, reached through head.next.
        com.facebook.ads.InterstitialAd last = (com.facebook.ads.InterstitialAd) field(field(field(c, "head"), "next"), "ad");
        assertTrue(last.isAdLoaded());
        c.destroy();
        // Only the second link's ad is checked, so this shows destroy reaching past the head.
        assertFalse(last.isAdLoaded());
    }
}
