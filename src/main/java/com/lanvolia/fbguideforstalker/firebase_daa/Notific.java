package com.lanvolia.fbguideforstalker.firebase_daa;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the "notific" section: whether a reminder notification is posted, how many days
 * apart, and its texts.
 */
public class Notific {
    /**
     * Gson leaves this false when the section or key is absent, so nothing is posted unless the
     * settings turn it on.
     */
    @SerializedName("enable")
    private boolean enable;
    /**
     * A long, so that days * 1000 * 60 * 60 * 24 is worked out in long arithmetic and can't
     * overflow.
     */
    @SerializedName("days")
    private long days;
    /**
     * Null when the key is absent.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("ticker")
    private String ticker;
    @SerializedName("content")
    private String content;

    public boolean getEnable() {
        return enable;
    }

    public long getDays() {
        return days;
    }

    public String getTitle() {
        return title;
    }

    public String getTicker() {
        return ticker;
    }

    public String getContent() {
        return content;
    }
}
