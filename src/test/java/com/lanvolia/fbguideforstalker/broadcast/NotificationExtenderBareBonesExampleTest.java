/*
 * Starts the OneSignal extender service as the system would and records what its own
 * onNotificationProcessing returns.
 */
package com.lanvolia.fbguideforstalker.broadcast;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.onesignal.OSNotificationReceivedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationExtenderBareBonesExampleTest {

    @Test
    public void startHandsNotificationToProcessingWhichLetsItShow() {
        final List<Boolean> results = new ArrayList<>();
        // The anonymous subclass wraps the real method, so its return value is recorded without
        // being changed.
        NotificationExtenderBareBonesExample service = new NotificationExtenderBareBonesExample() {
            @Override
            protected boolean onNotificationProcessing(OSNotificationReceivedResult result) {
                boolean stop = super.onNotificationProcessing(result);
                results.add(stop);
                return stop;
            }
        };
        ServiceController.of(service, new Intent("com.onesignal.NotificationExtender")).create().startCommand(0, 1);
        // There must be exactly one call, and it must return false, which in OneSignal lets the
        // notification be displayed rather than held back.
        assertEquals(Collections.singletonList(false), results);
    }
}
