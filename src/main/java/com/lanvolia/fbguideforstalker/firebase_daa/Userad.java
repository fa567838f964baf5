package com.lanvolia.fbguideforstalker.firebase_daa;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the "userad" section, the texts and link of the remote dialog. enable is kept as
 * a string, since the code compares it with "true".
 */
public class Userad {
    /**
     * A string, not a boolean: the settings give it quoted, as "true" or "false". Null when the
     * section or key is absent.
     */
    @SerializedName("enable")
    private String enable;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("yes")
    private String yes;
    @SerializedName("no")
    private String no;
    /**
     * Opened by the dialog's OK button.
     */
    @SerializedName("url")
    private String url;

    public String getEnable() {
        return enable;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getYes() {
        return yes;
    }

    public String getNo() {
        return no;
    }

    public String getUrl() {
        return url;
    }
}
