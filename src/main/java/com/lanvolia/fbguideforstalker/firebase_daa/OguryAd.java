/*
 * Gson model for the oguryAd section: one boolean switch under the key oguryad, false when the key
 * is absent.
 */
package com.lanvolia.fbguideforstalker.firebase_daa;

import com.google.gson.annotations.SerializedName;

public class OguryAd {

    @SerializedName("oguryad")
    private boolean oguryad;

    public boolean getOguryad() {
        return oguryad;
    }

    public void setOguryad(boolean oguryad) {
        this.oguryad = oguryad;
    }
}
