/*
 * Checks the values SessionManager stores, using a fresh instance on the Robolectric application:
 * the second-run flag, the app time and the appended position list.
 */
package com.lanvolia.fbguideforstalker.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private final SessionManager sm = new SessionManager(RuntimeEnvironment.getApplication());

    @Test
    public void secondRunIsTrueOnSecondCallOnly() {
        assertFalse(sm.isAppRunSecondTime());
        assertTrue(sm.isAppRunSecondTime());
        assertFalse(sm.isAppRunSecondTime());
    }

    @Test
    public void appTimeIsNowPlusInterval() {
        long before = System.currentTimeMillis();
        sm.setAppTime(1000L);
        // setAppTime stores now plus the interval, so taking away the 1000 must leave a time
        // between the two clock readings.
        long stored = sm.getAppTime() - 1000;
        assertTrue(before <= stored && stored <= System.currentTimeMillis());
    }

    @Test
    public void positionListAppendsAndEmptyListReadsBackEmpty() {
        sm.setPositionList(3);
        sm.setPositionList(5);
        assertEquals(Arrays.asList(3, 5), sm.getInTArrayPref("tickPositionList"));
        // Writing an empty list under the same key reads back empty rather than keeping 3 and 5.
        sm.setINTArrayPref("tickPositionList", new ArrayList<Integer>());
        assertTrue(sm.getInTArrayPref("tickPositionList").isEmpty());
    }
}
