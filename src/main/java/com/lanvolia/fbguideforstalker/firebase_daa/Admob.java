/*
 * Gson model holding two boolean switches from the "admob" object of FirebaseDataSucess; a key
 * missing from the JSON leaves its flag false.
 */
package com.lanvolia.fbguideforstalker.firebase_daa;

import com.google.gson.annotations.SerializedName;

public class Admob {
    @SerializedName("Admob_1st")
    private boolean Admob_1st;
    @SerializedName("Admob_2nd")
    private boolean Admob_2nd;

    public boolean getAdmob_1st() {
        return Admob_1st;
    }

    public void setAdmob_1st(boolean Admob_1st) {
        this.Admob_1st = Admob_1st;
    }

    public boolean getAdmob_2nd() {
        return Admob_2nd;
    }

    public void setAdmob_2nd(boolean Admob_2nd) {
        this.Admob_2nd = Admob_2nd;
    }
}
