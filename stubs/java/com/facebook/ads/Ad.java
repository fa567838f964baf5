/*
 * Stand-in for the Facebook Audience Network SDK. Marks an ad that is handed to listeners.
 */
package com.facebook.ads;

public interface Ad {
}
