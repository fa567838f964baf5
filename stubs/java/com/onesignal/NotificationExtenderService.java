/*
 * Stand-in for the OneSignal push SDK. A service that hands each start to
 * onNotificationProcessing, as the push SDK does for each notification it receives.
 */
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class NotificationExtenderService extends Service {
    /**
     * Returns true to keep the notification from being displayed.
     */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Unlike OneSignal, true suppresses nothing here.
        onNotificationProcessing(new OSNotificationReceivedResult());
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
