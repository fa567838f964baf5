/*
 * Builds a chain of interstitial ads in the order they are added and shows them one after another:
 * each link starts loading when created, and a link is passed over once it has been shown and
 * closed, failed to load, been skipped by its Showable, or been destroyed. showAds starts the
 * chain at the head after a delay; every later load, error or close event calls head.show() again,
 * which walks past finished links to the first unfinished one. Two static counters, the number of
 * links and the number counted as done, are shared by all instances and reset by each new Builder.
 * The pre-complete listener fires when the counts meet or else at the chain's end, and the
 * complete listener fires when the last link is finished.
 */
package com.lanvolia.fbguideforstalker.utility;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 *
 * A generic toolkit to display fullscreen (interstitial) ads, one after another,
 * as a chain of responsibility.
 *
 */

public class AdController {


    /**
     * Static, so the tag set by the latest Builder applies to every controller's log lines.
     */
    public static String TAG = "AdController";


    private static final boolean DEBUG = true;
    /**
     * Static and shared by every controller; constructing a Builder sets both back to zero.
     */
    static int AD_COUNT_TOTAL, AD_COUNT_SHOWED;

    private Context ctx;
    private OnCompleteListener onComplateListener;
    private OnPreComlateListener onPreComplateListener;


    private long delay;
    /**
     * View set by withTriggered whose click starts the chain; null otherwise.
     */
    private View trigger;
    /**
     * When false, load and error events only record their result and do not call head.show();
     * withDelay, noAutoShow and withTriggered start it false, and the delayed run in showAds sets
     * it true.
     */
    private boolean continueToShow = true;
    /**
     * Set true when the delayed run starts and false when the chain reaches its end.
     */
    private boolean isShowing = false;
    /**
     * Kept for the whole chain, as the counters are, so onPreComplate runs once even when a link
     * other than the last one reached the total.
     */
    private boolean onPreComplateListenerCalled;


    public boolean isShowing() {
        return isShowing;
    }


    public OnCompleteListener getOnComplateListener() {
        return onComplateListener;
    }

    public View getTrigger() {
        return trigger;
    }

    /**
     * First link; further links are appended behind it, so the order of adding is the order of
     * showing.
     */
    private Chain head;


    public void showAds() {
        showAds(null);
    }

    /**
     * A false Showable cancels this call entirely; otherwise the run is posted on a Handler for
     * the calling thread's looper after delay, which is 0 unless withDelay set it.
     */
    public void showAds(final Showable showable) {

        if (showable == null || showable.isShowable()) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "showAds():run()");

                    isShowing = true;
                    continueToShow = true;
                    // With no links, both listeners run at once, without the
                    // onPreComplateListenerCalled check the links use.
                    if (head == null) {
                        isShowing = false;
                        if (onPreComplateListener != null) {
                            onPreComplateListener.onPreComplate();
                        }
                        if (onComplateListener != null) {
                            onComplateListener.onComplate();
                        }
                    } else {
                        head.show();
                    }
                }
            }, this.delay);
        }

    }

    /**
     * Each link destroys its successor before itself, so the whole chain is released from the
     * head.
     */
    public void destroy() {
        if (head != null) {
            head.destroy();
        }
    }


    /**
     * Holds the state and callbacks both ad types share; isShowed means this link is finished and
     * is to be passed over.
     */
    private abstract class Ads implements Chain {
        boolean isShowed = false;

        /**
         * Default that lets the ad show; replaced when a constructor gets a non-null Showable.
         */
        Showable showable = new Showable() {
            @Override
            public boolean isShowable() {
                return true;
            }
        };


        private Chain next;


        /**
         * Appends at the tail by recursion, so each add walks the chain from the head.
         */
        @Override
        public void setNextChain(Chain nextChain) {
            if (next == null)
                next = nextChain;
            else
                next.setNextChain(nextChain);
        }


        @Override
        @CallSuper
        public void show() {

            // Only finished links act here: the last one ends the chain, any other hands on to the
            // next. Example with links A then B: A fails, so A.error counts 1/2 and passes to B; B
            // shows and counts 2/2, firing the pre-complete listener; when B closes, B.show finds
            // itself finished and last, so only the complete listener runs.
            if (isShowed && next == null) {

                isShowing = false;

                if (!onPreComplateListenerCalled) {
                    if (onPreComplateListener != null) {
                        onPreComplateListener.onPreComplate();
                    }
                }
                if (onComplateListener != null) {
                    onComplateListener.onComplate();
                }
            } else if (isShowed) {
                next.show();
            }
        }

        @Override
        @CallSuper
        public void destroy() {
            Log.i(TAG, "destroy()" );
            if (next != null) {
                next.destroy();
            }
        }


        /**
         * Reaching the total fires the pre-complete listener only while continueToShow is true; if
         * the last count arrives during the delay, the chain end fires it instead.
         */
        public void increaseShowedCount() {
            AD_COUNT_SHOWED++;

            if (continueToShow && AD_COUNT_SHOWED == AD_COUNT_TOTAL) {
                if (onPreComplateListener != null) {
                    onPreComplateListener.onPreComplate();
                    onPreComplateListenerCalled = true;
                }
            }
            Log.e(TAG, "Ad position: " + AD_COUNT_SHOWED + "/" + AD_COUNT_TOTAL);
        }


        /**
         * An ad whose Showable now returns false is finished at once and counted, so the chain
         * moves past it.
         */
        public void loaded() {
            if (DEBUG) Log.i(TAG, "loaded() : " + getClass().getSimpleName());

            if (!showable.isShowable()) {
                isShowed = true;
                increaseShowedCount();
            }

            // Restarting from the head means a later link that has loaded still waits while an
            // earlier unfinished link is loading.
            if (continueToShow)
                head.show();
        }

        /**
         * A failed load is treated like a shown ad: counted and passed over.
         */
        public void error() {
            if (DEBUG) Log.i(TAG, "error() : " + getClass().getSimpleName());

            isShowed = true;
            increaseShowedCount();

            if (continueToShow) {
                head.show();
            }
        }

        /**
         * Not counted again, since the link was counted when its show call was made.
         */
        public void closed() {
            if (DEBUG) Log.i(TAG, "closed() : " + getClass().getSimpleName());

            isShowed = true;
            head.show();
        }

    }


    /**
     * Admob implementation
     */
    private class Admob extends Ads {
        /**
         * Set to null by destroy; the checks in show test for that.
         */
        private com.google.android.gms.ads.InterstitialAd ad;

        /**
         * A null Showable keeps the default, which always allows showing.
         */
        public Admob(Context ctx, String admobId, Showable showable) {
            this(ctx, admobId);
            if (showable != null)
                this.showable = showable;
        }

        public Admob(Context ctx, String admobId) {
            super();

            ad = new com.google.android.gms.ads.InterstitialAd(ctx);
            ad.setAdUnitId(admobId);
            // Loading starts in the constructor, so each ad requests as soon as the Builder adds
            // it, before showAds runs.
            ad.loadAd(new AdRequest.Builder().build());

            ad.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    Admob.this.loaded();
                }

                @Override
                public void onAdClosed() {
                    Admob.this.closed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Admob.this.error();
                }


            });
        }


        @Override
        public void show() {

            // The base call may already have ended or passed on the chain; the checks below then
            // see isShowed and do nothing.
            super.show();

            if (!isShowed && ad != null && !ad.isLoaded()) {
                Log.i(TAG, getClass().getSimpleName() + " not loaded. Cannot show this time");
            }

            if (!isShowed && ad != null && ad.isLoaded()) {
                Log.i(TAG, getClass().getSimpleName() + " will be shown now");
                // Counted before the show call, so the pre-complete listener runs before the last
                // ad appears.
                increaseShowedCount();
                ad.show();
            }

        }


        @Override
        public void destroy() {
            super.destroy();

            // Marks the link finished without adding to the shown count, unlike
            // AdAudience.destroy.
            isShowed = true;
            ad = null;
        }
    }


    /**
     * Audience Network implementation
     */
    private class AdAudience extends Ads implements InterstitialAdListener {
        private InterstitialAd ad;

        public AdAudience(Context ctx, String adAudienceId, Showable showable) {
            this(ctx, adAudienceId);
            if (showable != null)
                this.showable = showable;
        }

        public AdAudience(Context ctx, String adAudienceId) {
            super();
            // The listener is attached before loadAd, so the first load's callbacks reach this
            // link.
            ad = new InterstitialAd(ctx, adAudienceId);
            ad.setAdListener(this);
            ad.loadAd();
        }

        @Override
        public void show() {

            super.show();

            if (!isShowed && ad != null && !ad.isAdLoaded()) {
                Log.i(TAG, getClass().getSimpleName() + " not loaded. Cannot show this time");
            }

            if (!isShowed && ad != null && ad.isAdLoaded()) {
                Log.i(TAG, getClass().getSimpleName() + " will be shown now");
                increaseShowedCount();
                ad.show();
            }

        }


        @Override
        public void destroy() {
            super.destroy();

            ad.destroy();

            // A link destroyed before it finished is still counted, so the shown count can still
            // meet the total.
            if (!isShowed) {
                increaseShowedCount();
            }


            isShowed = true;
            ad = null;
        }


        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Same handling as an AdMob close; the remaining callbacks have nothing to do.
            closed();
        }


        @Override
        public void onError(Ad ad, AdError adError) {
            System.out.println("face error:" + adError.getErrorMessage());
            error();
        }


        @Override
        public void onAdLoaded(Ad ad) {
            loaded();
        }


        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }


        @Override
        public void onAdClicked(Ad ad) {
        }


        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }


    /**
     * Link contract: setNextChain appends, show acts or passes on, destroy releases this link and
     * those after it.
     */
    public interface Chain {
        void setNextChain(Chain nextChain);

        void show();

        void destroy();
    }


    public interface OnCompleteListener {
        void onComplate();
    }

    public interface OnPreComlateListener {
        void onPreComplate();
    }

    /**
     * Asked when the builder adds the ad and again when it loads; false leaves the ad out or skips
     * it.
     */
    public interface Showable {
        boolean isShowable();
    }


    public static final class Builder {
        private AdController adController;


        public Builder(Context ctx) {
            this(ctx, "");
        }

        /**
         * The tag is appended to the log tag; the empty default gives "AdController_".
         */
        public Builder(Context ctx, String tag) {
            adController = new AdController();
            adController.ctx = ctx;

            // Reset here because the counters are static; a new chain has to start from 0 of 0.
            AD_COUNT_TOTAL = 0;
            AD_COUNT_SHOWED = 0;

            AdController.TAG = "AdController_" + tag;

            Log.i(AdController.TAG, "new Adcontroller()");
        }


        /**
         * A chain with no links is still returned; showAds then runs both listeners after the
         * delay.
         */
        public AdController build() {
            if (adController.head == null) {
                Log.e(TAG, "No Ads found, all of them may be closed.");
            }

            return adController;
        }

        public Builder withTriggered(int triggerViewId) {
            return withTriggered(triggerViewId, 2000);
        }

        public Builder noAutoShow() {
            adController.continueToShow = false;
            return this;
        }

        /**
         * The context must be an Activity that holds triggerViewId, since the cast and
         * findViewById depend on it; the view stays invisible for enableDelay ms.
         */
        public Builder withTriggered(int triggerViewId, long enableDelay) {
            adController.continueToShow = false;

            final View view = ((Activity) adController.ctx).findViewById(triggerViewId);
            view.setVisibility(View.INVISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adController.continueToShow = true;
                    // Disabling the view keeps a second click from posting another delayed run.
                    view.setEnabled(false);

                    view.setVisibility(View.INVISIBLE);
                    adController.showAds();
                }
            });


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                }
            }, enableDelay);


            adController.trigger = view;

            return this;
        }

        public Builder addAdmob(String adUnitId) {
            setNextChain(adController.new Admob(adController.ctx, adUnitId));
            return this;
        }

        /**
         * Checked once here; a false result leaves the ad out, so it is neither loaded nor counted
         * in the total.
         */
        public Builder addAdmob(String adUnitId, Showable showable) {

            if (showable == null || showable.isShowable()) {
                setNextChain(adController.new Admob(adController.ctx, adUnitId, showable));
            }

            return this;
        }

        public Builder addAdAudience(String adUnitId) {
            setNextChain(adController.new AdAudience(adController.ctx, adUnitId));
            return this;
        }

        public Builder addAdAudience(String adUnitId, Showable showable) {

            if (showable == null || showable.isShowable()) {
                setNextChain(adController.new AdAudience(adController.ctx, adUnitId, showable));
            }

            return this;
        }


        /**
         * Each added link raises the total by one; the first becomes head and the rest go to its
         * tail.
         */
        private void setNextChain(Chain nextChain) {
            AD_COUNT_TOTAL++;

            if (adController.head == null) {
                adController.head = nextChain;
            } else {
                adController.head.setNextChain(nextChain);
            }
        }

        public Builder setOnComplateListener(OnCompleteListener onComplateListener) {
            adController.onComplateListener = onComplateListener;
            return this;
        }

        /**
         * Stored as the pre-complete listener, which runs when the count of done links reaches the
         * total.
         */
        public Builder setOnLastAdShowingListener(OnPreComlateListener onLastAdShowing) {
            adController.onPreComplateListener = onLastAdShowing;
            return this;
        }

        /**
         * Also stops load events from starting the chain, so nothing shows before the delayed run
         * of showAds.
         */
        public Builder withDelay(long delay) {
            adController.delay = delay;
            adController.continueToShow = false;
            return this;
        }
    }
}
