/*
 * Shared by the ad stand-ins for the Google Mobile Ads and Facebook Audience Network SDKs: one ad
 * unit's listener and loaded state. As an ad network's answers do, each answer comes later: it is
 * posted to the main looper and goes to the listener set by then, if any.
 */
package standin;

import android.os.Handler;
import android.os.Looper;

public abstract class StandInAd<L> {
    protected L listener;
    protected boolean loaded;

    /**
     * Posts the answer to a load: onFilled when fill is true, onNoFill otherwise.
     */
    protected void load(final boolean fill) {
        post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    onFilled(listener);
                } else {
                    onNoFill(listener);
                }
            }
        });
    }

    /**
     * Plays a loaded ad: it is used up at once, and onShown is posted.
     */
    protected void play() {
        if (!loaded) {
            return;
        }
        loaded = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    onShown(listener);
                }
            }
        });
    }

    protected abstract void onFilled(L listener);

    protected abstract void onNoFill(L listener);

    protected void onShown(L listener) {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
