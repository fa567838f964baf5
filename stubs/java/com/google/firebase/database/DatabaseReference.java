/*
 * Stand-in for the Firebase Realtime Database SDK. The root of the database, whose content is the
 * JSON file named by the system property "firebase.database" (by default
 * stubs/firebase/database.json, relative to the working directory).
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private static final String DEFAULT_PATH = "stubs/firebase/database.json";

    DatabaseReference() {
    }

    /**
     * Reads the file afresh and posts the answer to the main looper: onDataChange with its
     * content, or onCancelled with the reason when the file is missing or not valid JSON.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Runnable answer;
        try {
            final DataSnapshot snapshot = new DataSnapshot(read());
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            };
        } catch (IOException | JsonParseException e) {
            final DatabaseError error = new DatabaseError(e.getMessage());
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(error);
                }
            };
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static JsonElement read() throws IOException {
        String path = System.getProperty("firebase.database", DEFAULT_PATH);
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            JsonElement value = DataSnapshot.GSON.fromJson(reader, JsonElement.class);
            // An empty file gives onCancelled here; Firebase gives onDataChange with no value.
            if (value == null) {
                throw new EOFException(path + " is empty");
            }
            return value;
        }
    }
}
