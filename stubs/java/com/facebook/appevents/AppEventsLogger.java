/*
 * Stand-in for the Facebook SDK app events. Activation does nothing, as there is no server to
 * report to.
 */
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
