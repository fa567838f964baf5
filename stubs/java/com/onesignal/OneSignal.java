/*
 * Stand-in for the OneSignal push SDK. Initialising does nothing, as there is no push server.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public void init() {
        }
    }
}
