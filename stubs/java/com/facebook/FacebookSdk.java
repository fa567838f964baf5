/*
 * Stand-in for the Facebook SDK. Initialising does nothing, as there is no server to talk to.
 */
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
