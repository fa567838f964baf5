/*
 * Gson root object whose five fields map the JSON keys admob, fbAds, notific, oguryAd and userad
 * to nested objects. A section missing from the JSON leaves its field null, so callers must
 * null-check each getter's result before reading flags from it.
 */
package com.lanvolia.fbguideforstalker.firebase_daa;

import com.google.gson.annotations.SerializedName;

public class FirebaseDataSucess {
    @SerializedName("admob")
    private Admob admob;
    @SerializedName("fbAds")
    private FbAds fbAds;
    @SerializedName("notific")
    private Notific notific;
    @SerializedName("oguryAd")
    private OguryAd oguryAd;
    @SerializedName("userad")
    private Userad userad;

    public Admob getAdmob() {
        return admob;
    }

    public void setAdmob(Admob admob) {
        this.admob = admob;
    }

    public FbAds getFbAds() {
        return fbAds;
    }

    public void setFbAds(FbAds fbAds) {
        this.fbAds = fbAds;
    }

    public Notific getNotific() {
        return notific;
    }

    public void setNotific(Notific notific) {
        this.notific = notific;
    }

    public OguryAd getOguryAd() {
        return oguryAd;
    }

    public void setOguryAd(OguryAd oguryAd) {
        this.oguryAd = oguryAd;
    }

    public Userad getUserad() {
        return userad;
    }

    public void setUserad(Userad userad) {
        this.userad = userad;
    }


}
