/*
 * Checks that SplashScreen hands over to PolicySplash exactly 4 s after it is created, whatever
 * the ads and the database answer. It also checks that its three private ad flags follow the JSON
 * file named by the "firebase.database" system property. Each splash is started through one helper
 * that times the hand-over, and the flags are then read by reflection. tearDown clears the
 * property so later tests read the default file.
 */
package com.lanvolia.fbguideforstalker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("firebase.database");
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Starts a splash and asserts that nothing has started 1 ms before the 4 s mark. It then
     * asserts that PolicySplash has started and the splash is finishing at the mark, and returns
     * the splash for further checks.
     */
    private static SplashScreen startSplashAndAssertItMovesOnAfter4s() {
        long created = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // setup() moves the clock a little; the 4 s count from onCreate.
        idleFor(created + 3999 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        idleFor(1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PolicySplash.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void movesOnToPolicyAfter4sWhenAdsDoNotFill() {
        startSplashAndAssertItMovesOnAfter4s();
    }

    @Test
    public void databaseErrorKeepsAdsEnabledAndMovesOn() throws Exception {
        // A missing file makes the read answer onCancelled instead of onDataChange.
        System.setProperty("firebase.database", "no/such/database.json");
        assertAdFlags(startSplashAndAssertItMovesOnAfter4s(), true);
    }

    @Test
    public void databaseFlagsTurnAdsOffAndMissingSectionsLeaveThemOn() throws Exception {
        File database = folder.newFile();
        Files.write(database.toPath(), "{\"admob\": {\"Admob_1st\": false}, \"fbAds\": {\"Facebook_1st\": false}}".getBytes());
        System.setProperty("firebase.database", database.getPath());
        assertAdFlags(startSplashAndAssertItMovesOnAfter4s(), false);

        // The file is read afresh for each splash, so this second splash sees an empty object.
        Files.write(database.toPath(), "{}".getBytes());
        assertAdFlags(startSplashAndAssertItMovesOnAfter4s(), true);
    }

    /**
     * The flag name is the assertion message, so a failure says which of the three private fields
     * was wrong.
     */
    private static void assertAdFlags(SplashScreen splash, boolean on) throws Exception {
        for (String flag : new String[] {"isAdsMob", "isFbAds", "isFbAds2"}) {
            Field f = SplashScreen.class.getDeclaredField(flag);
            f.setAccessible(true);
            assertEquals(flag, on, f.getBoolean(splash));
        }
    }
}
