/*
 * Gson model of the fbAds object in FirebaseDataSucess: seven boolean switches, each bound to its
 * JSON key by @SerializedName. Renaming a field leaves the mapping intact, but changing an
 * annotation breaks it. A key absent from the JSON leaves its flag false.
 */
package com.lanvolia.fbguideforstalker.firebase_daa;

import com.google.gson.annotations.SerializedName;

public class FbAds {
    @SerializedName("BannerAds")
    private boolean BannerAds;
    @SerializedName("Facebook_1st")
    private boolean Facebook_1st;
    @SerializedName("Facebook_2nd")
    private boolean Facebook_2nd;
    @SerializedName("ListClickAds")
    private boolean ListClickAds;
    @SerializedName("NativeAds")
    private boolean NativeAds;

    @SerializedName("TabAds")
    private boolean TabAds;
    /**
     * Facebook_1_2 has only this is-style getter and no setter, so Gson fills it by reflection;
     * placing the getter above its field is legal in Java.
     */
    public boolean isFacebook_1_2() {
        return Facebook_1_2;
    }

    @SerializedName("Facebook_1_2")
    private boolean Facebook_1_2;

    public boolean getBannerAds() {
        return BannerAds;
    }

    public void setBannerAds(boolean BannerAds) {
        this.BannerAds = BannerAds;
    }

    public boolean getFacebook_1st() {
        return Facebook_1st;
    }

    public void setFacebook_1st(boolean Facebook_1st) {
        this.Facebook_1st = Facebook_1st;
    }

    public boolean getFacebook_2nd() {
        return Facebook_2nd;
    }

    public void setFacebook_2nd(boolean Facebook_2nd) {
        this.Facebook_2nd = Facebook_2nd;
    }

    public boolean getListClickAds() {
        return ListClickAds;
    }

    public void setListClickAds(boolean ListClickAds) {
        this.ListClickAds = ListClickAds;
    }

    public boolean getNativeAds() {
        return NativeAds;
    }

    public void setNativeAds(boolean NativeAds) {
        this.NativeAds = NativeAds;
    }

    public boolean getTabAds() {
        return TabAds;
    }

    public void setTabAds(boolean TabAds) {
        this.TabAds = TabAds;
    }
}
