/*
 * Stand-in for the Presage (Ogury) SDK. The callbacks a request for an ad reports to.
 */
package io.presage;

public interface IADHandler {
    void onAdNotFound();

    void onAdFound();

    void onAdClosed();

    void onAdError(int code);

    void onAdDisplayed();
}
