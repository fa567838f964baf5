/*
 * Stand-in for the Fabric SDK. Starting kits does nothing, as there is no server to report to.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Kit... kits) {
    }
}
