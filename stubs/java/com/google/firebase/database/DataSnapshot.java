/*
 * Stand-in for the Firebase Realtime Database SDK. The value read at a location, mapped onto model
 * classes with Gson, so the models' @SerializedName keys are the database keys.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.Strictness;

public class DataSnapshot {
    static final Gson GSON = new GsonBuilder().setStrictness(Strictness.STRICT).create();

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /**
     * Returns null when the location holds no data.
     */
    public <T> T getValue(Class<T> valueType) {
        return GSON.fromJson(value, valueType);
    }
}
