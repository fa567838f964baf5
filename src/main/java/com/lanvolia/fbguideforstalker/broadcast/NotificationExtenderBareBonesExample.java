package com.lanvolia.fbguideforstalker.broadcast;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

/**
 * Hooks into the OneSignal extender so each incoming push notification passes through here before
 * it is displayed.
 */
public class NotificationExtenderBareBonesExample extends NotificationExtenderService {
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        // Returning false lets OneSignal show the notification as normal.
        return false; // Return true to stop the notification from displaying.
    }
}
