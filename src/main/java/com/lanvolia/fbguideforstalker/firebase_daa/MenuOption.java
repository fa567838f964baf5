/*
 * Gson model of seven string values: three numbered AppName entries, three numbered AppLink
 * entries and moreApps, each mapped to the JSON key of the same name. The getters and setters only
 * copy the field and do no validation.
 */
package com.lanvolia.fbguideforstalker.firebase_daa;

import com.google.gson.annotations.SerializedName;

public class MenuOption {

    /**
     * A key absent from the JSON leaves its field null, so callers that build menu items or
     * intents from these strings have to handle null.
     */
    @SerializedName("AppLink1")
    private String AppLink1;
    @SerializedName("AppLink2")
    private String AppLink2;
    @SerializedName("AppLink3")
    private String AppLink3;
    @SerializedName("AppName1")
    private String AppName1;
    @SerializedName("AppName2")
    private String AppName2;
    @SerializedName("AppName3")
    private String AppName3;
    @SerializedName("moreApps")
    private String moreApps;

    public String getMoreApps() {
        return moreApps;
    }

    public void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }

    public String getAppName1() {
        return AppName1;
    }

    public void setAppName1(String AppName1) {
        this.AppName1 = AppName1;
    }

    public String getAppName2() {
        return AppName2;
    }

    public void setAppName2(String AppName2) {
        this.AppName2 = AppName2;
    }

    public String getAppName3() {
        return AppName3;
    }

    public void setAppName3(String AppName3) {
        this.AppName3 = AppName3;
    }

    public String getAppLink1() {
        return AppLink1;
    }

    public void setAppLink1(String AppLink1) {
        this.AppLink1 = AppLink1;
    }

    public String getAppLink2() {
        return AppLink2;
    }

    public void setAppLink2(String AppLink2) {
        this.AppLink2 = AppLink2;
    }

    public String getAppLink3() {
        return AppLink3;
    }

    public void setAppLink3(String AppLink3) {
        this.AppLink3 = AppLink3;
    }
}
