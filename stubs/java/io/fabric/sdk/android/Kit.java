/*
 * Stand-in for the Fabric SDK. The base of the kits that Fabric.with takes.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
