/*
 * Stand-in for the OneSignal push SDK. A received notification; it carries nothing here.
 */
package com.onesignal;

public class OSNotificationReceivedResult {
}
