/*
 * Stand-in for the Facebook Audience Network SDK. Only the template sizes are used here.
 */
package com.facebook.ads;

public class NativeAdView {
    public enum Type {
        HEIGHT_400
    }
}
