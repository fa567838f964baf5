/*
 * Stand-in for the Presage (Ogury) SDK. No ad server can be reached, so every request for an ad
 * answers "not found".
 */
package io.presage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Presage {
    /**
     * Set only by tests. While true, a request finds an ad.
     */
    public static boolean testFill;

    private static final Presage INSTANCE = new Presage();

    public static Presage getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
    }

    public void start() {
    }

    /**
     * The answer is posted to the main looper.
     */
    public void adToServe(final IADHandler handler) {
        final boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    handler.onAdFound();
                } else {
                    handler.onAdNotFound();
                }
            }
        });
    }
}
