/*
 * Drives the three tab lists through the real main screen. Each page's ListView comes from the
 * pager's fragment, rows are built with the adapter's getView, and clicks are read back as started
 * intents. setUp clears the activity's static ad flags and points the remote database at a missing
 * file, so every test starts from the same defaults. tearDown turns the native-ad fill switch off
 * and clears the property.
 */
package com.lanvolia.fbguideforstalker.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.ListAdapter;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.lanvolia.fbguideforstalker.R;
import com.lanvolia.fbguideforstalker.ui.DescriptionFacebookListActivity;
import com.lanvolia.fbguideforstalker.ui.MainFBTabulerActivity;
import com.lanvolia.fbguideforstalker.ui.MainFBTabulerActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The three tabs' lists, as the main screen's pager makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private MainFBTabulerActivity activity;

    @Before
    public void setUp() throws Exception {
        MainFBTabulerActivityTest.resetStatics();
        System.setProperty("firebase.database", "target/no-database.json");
        activity = MainFBTabulerActivityTest.start();
    }

    @After
    public void tearDown() {
        NativeAdsManager.testFill = false;
        System.clearProperty("firebase.database");
    }

    /**
     * Selecting the page and idling lets the pager attach that page's fragment and build its view.
     * The lookup relies on getItem returning that same fragment, since a newly made one would have
     * no view.
     */
    private ListView list(int page) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.listMainYoutube);
    }

    private void assertHeadingOpensDescription(int page, int row, int title, int description) {
        ListView list = list(page);
        // Both text lists checked here have 11 rows, so row 10 on page 2 is the last one.
        assertEquals(11, list.getAdapter().getCount());
        // Only the heading view is clicked, not the whole row. The click must start
        // DescriptionFacebookListActivity with the heading's string and its matching ans_ string
        // as extras.
        list.getAdapter().getView(row, null, list).findViewById(R.id.tvListYoutube).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DescriptionFacebookListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.getString(title), intent.getStringExtra("title"));
        assertEquals(activity.getString(description), intent.getStringExtra("description"));
    }

    @Test
    public void firstStepsHeadingOpensItsDescription() {
        assertHeadingOpensDescription(0, 2, R.string.turn_your_profile_pic_into_an_animated_GIF,
                R.string.ans_turn_your_profile_pic_into_an_animated_GIF);
    }

    @Test
    public void exclusiveFeaturesHeadingOpensItsDescription() {
        assertHeadingOpensDescription(2, 10, R.string.enable_advanced_login_approvals,
                R.string.ans_enable_advanced_login_approvals);
    }

    @Test
    public void tutorialVideoRowOpensItsLink() {
        // Page 1 is the video list, where the whole row is clickable; row 1 must open entry 1 of
        // video_tutorial_links in a view intent.
        ListView list = list(1);
        list.getAdapter().getView(1, null, list).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getResources().getStringArray(R.array.video_tutorial_links)[1], intent.getDataString());
    }

    /**
     * Builds a row with no parent view, then idles so any ad work queued on the main looper runs
     * before the container is read.
     */
    private LinearLayout adContainerOfRow(ListAdapter adapter, int row) {
        View view = adapter.getView(row, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        return (LinearLayout) view.findViewById(R.id.hscrollContainer);
    }

    @Test
    public void nativeAdsFillEvenRowsOnlyWhenConnected() {
        MainFBTabulerActivity.isNativeAds = true;
        NativeAdsManager.testFill = true;
        ListAdapter adapter = list(0).getAdapter();
        // With native ads on and a fill, even row 0 gets exactly one NativeAdScrollView, while odd
        // row 1 gets none.
        LinearLayout container = adContainerOfRow(adapter, 0);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeAdScrollView);
        assertEquals(0, adContainerOfRow(adapter, 1).getChildCount());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Connection reports offline, so even row 2 stays empty.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, adContainerOfRow(adapter, 2).getChildCount());
    }
}
