/*
 * Stand-in for the Facebook Audience Network SDK. Test devices are accepted and ignored.
 */
package com.facebook.ads;

import java.util.Collection;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }

    public static void addTestDevices(Collection<String> deviceHashes) {
    }
}
