/*
 * Stand-in for the OneAudience SDK. Initialising does nothing, as there is no server to talk to.
 */
package com.oneaudience.sdk;

import android.content.Context;

public class OneAudience {
    public static void init(Context context, String appKey) {
    }
}
