/*
 * Runs MainFBTabulerActivity under Robolectric and checks its tabs, colours, remote settings,
 * dialogs, menu and back handling. The firebase.database system property names the JSON file the
 * activity's settings come from: setUp points it at a missing file, and writeDatabase writes a
 * real one before start. The public ad flags and the private static dialog and exit flags outlive
 * a single test, so resetStatics must run first; AdaptersTest also uses resetStatics and start.
 */
package com.lanvolia.fbguideforstalker.ui;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanvolia.fbguideforstalker.R;
import com.lanvolia.fbguideforstalker.utility.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainFBTabulerActivityTest {
    /**
     * The app's store page, which both the share text and the rating dialog's OK button must use.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.lanvolia.fbguideforstalker";

    /**
     * A fresh folder for each test, removed afterwards, so settings files never carry over between
     * tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Resets the statics that outlive a test, and points the database at a missing file, so no
     * remote dialog or notification shows unless a test writes one.
     */
    @Before
    public void setUp() throws Exception {
        resetStatics();
        System.setProperty("firebase.database", new File(folder.getRoot(), "none.json").getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.database");
    }

    /**
     * The flags, once-per-process dialog and exit press of MainFBTabulerActivity, back at their
     * start values.
     */
    public static void resetStatics() throws Exception {
        MainFBTabulerActivity.isNativeAds = false;
        MainFBTabulerActivity.isTabAds = true;
        MainFBTabulerActivity.isClickAds = true;
        MainFBTabulerActivity.isBannerAds = false;
        // Both fields are private, so they are set by reflection. Either one left true by an
        // earlier test would change what the next start or back press does.
        for (String name : new String[]{"isAppOpenDialog", "exit"}) {
            java.lang.reflect.Field field = MainFBTabulerActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setBoolean(null, false);
        }
    }

    public static MainFBTabulerActivity start() {
        MainFBTabulerActivity activity = Robolectric.buildActivity(MainFBTabulerActivity.class).setup().get();
        // Idling runs the work queued on the main looper during setup, so settings, dialogs and
        // notifications are in place before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the colour of the GradientDrawable behind linearChangeBG, which changes with each
     * tab selection.
     */
    private static int backgroundColor(MainFBTabulerActivity activity) {
        return ((GradientDrawable) activity.findViewById(R.id.linearChangeBG).getBackground()).getColor().getDefaultColor();
    }

    /**
     * Returns the fill colour of a drawable resource, so backgrounds are compared without
     * hard-coded colours.
     */
    private static int drawableColor(MainFBTabulerActivity activity, int id) {
        return ((GradientDrawable) activity.getResources().getDrawable(id)).getColor().getDefaultColor();
    }

    /**
     * Idles after the click so that dialogs opened or closed in response are in place.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsStarsAndToneshubButton() {
        MainFBTabulerActivity activity = start();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(3, tabs.getTabCount());
        assertEquals("First Steps", tabs.getTabAt(0).getText());
        assertEquals("Tutorial Videos", tabs.getTabAt(1).getText());
        assertEquals("Exclusive Features", tabs.getTabAt(2).getText());

        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        // Tab 1 uses bg_three and tab 0 uses bg_one, while tab 2, reached below through the star
        // button, uses bg_two, so the drawables do not follow tab order.
        assertEquals(drawableColor(activity, R.drawable.bg_three), backgroundColor(activity));
        tabs.getTabAt(0).select();
        assertEquals(drawableColor(activity, R.drawable.bg_one), backgroundColor(activity));

        activity.findViewById(R.id.star_button).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(drawableColor(activity, R.drawable.bg_two), backgroundColor(activity));

        Button toneshub = (Button) activity.findViewById(R.id.toneshubButton);
        toneshub.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://app.toneshub.com/?cid=3143", browser.getDataString());

        // The button starts on buttonColor1 and has switched to buttonColor2 one second later.
        assertEquals(activity.getResources().getColor(R.color.buttonColor1), ((ColorDrawable) toneshub.getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getResources().getColor(R.color.buttonColor2), ((ColorDrawable) toneshub.getBackground()).getColor());
    }

    /**
     * Writes a settings file with all four sections and points the property at it. notify goes
     * into notific.enable as a JSON boolean, while dialog goes into userad.enable as a string, as
     * the Userad model reads it. Each fbAds value is the opposite of what resetStatics sets, so
     * any change shows the file was read.
     */
    private void writeDatabase(boolean notify, String dialog) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), ("{\"fbAds\": {\"NativeAds\": true, \"TabAds\": false, \"ListClickAds\": false, \"BannerAds\": true},"
                + " \"oguryAd\": {\"oguryad\": false},"
                + " \"notific\": {\"enable\": " + notify + ", \"days\": 30, \"title\": \"Tip title\", \"ticker\": \"t\", \"content\": \"Tip content\"},"
                + " \"userad\": {\"enable\": \"" + dialog + "\", \"title\": \"Other app\", \"message\": \"Try it\", \"yes\": \"Go\", \"no\": \"Later\", \"url\": \"https://example.com/app\"}}").getBytes());
        System.setProperty("firebase.database", file.getPath());
    }

    @Test
    public void remoteSettingsSetFlagsPostNotificationAndShowDialog() throws Exception {
        NotificationManager notifications = (NotificationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // First run with both switches off: the fbAds flags still apply, but no notification or
        // dialog appears.
        writeDatabase(false, "false");
        start();
        assertTrue(MainFBTabulerActivity.isNativeAds);
        assertFalse(MainFBTabulerActivity.isTabAds);
        assertFalse(MainFBTabulerActivity.isClickAds);
        assertTrue(MainFBTabulerActivity.isBannerAds);
        assertEquals(0, shadowOf(notifications).size());
        assertNull(ShadowDialog.getLatestDialog());

        // The second run has both switches on and must post one notification carrying the notific
        // texts.
        writeDatabase(true, "true");
        long before = System.currentTimeMillis();
        MainFBTabulerActivity activity = start();
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Tip title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tip content", notification.extras.getString(Notification.EXTRA_TEXT));
        // The next one is due after the 30 days the settings give, which must not overflow.
        long thirtyDays = 30L * 24 * 60 * 60 * 1000;
        // 30 days is 2,592,000,000 ms, more than Integer.MAX_VALUE of 2,147,483,647. Subtracting
        // it from getAppTime must land between the two clock readings taken around start.
        long due = new SessionManager(activity).getAppTime() - thirtyDays;
        assertTrue(due >= before && due <= System.currentTimeMillis());

        // The latest dialog is the remote userad one, filled from its title and message; its OK
        // button opens the url.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Other app", text(dialog, R.id.tvDiaTitle));
        assertEquals("Try it", text(dialog, R.id.tvDiaMessage));
        click(dialog, R.id.btnDiaOk);
        assertEquals("https://example.com/app", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void databaseWithoutSectionsKeepsDefaults() throws Exception {
        // An empty object has none of the sections, so the flags keep the values resetStatics set
        // and no remote dialog shows.
        File file = folder.newFile();
        Files.write(file.toPath(), "{}".getBytes());
        System.setProperty("firebase.database", file.getPath());
        start();
        assertFalse(MainFBTabulerActivity.isNativeAds);
        assertTrue(MainFBTabulerActivity.isTabAds);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void destroyStopsTheColourCycle() {
        // setup leaves the activity resumed before the controller pauses, stops and destroys it,
        // and then two seconds pass.
        ActivityController<MainFBTabulerActivity> controller = Robolectric.buildActivity(MainFBTabulerActivity.class).setup();
        Button toneshub = (Button) controller.get().findViewById(R.id.toneshubButton);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(controller.get().getResources().getColor(R.color.buttonColor1), ((ColorDrawable) toneshub.getBackground()).getColor());
    }

    @Test
    public void ratingPromptOnSecondRun() {
        // The first start shows no dialog, but the second start in the same test shows the
        // Enjoying prompt, so the prompt depends on state that outlives one activity instance.
        start();
        assertNull(ShadowDialog.getLatestDialog());

        MainFBTabulerActivity activity = start();
        Dialog enjoying = ShadowDialog.getLatestDialog();
        assertEquals("Enjoying Stalker Of Facebook?", text(enjoying, R.id.tvDiaMessage));
        // Cancel closes the prompt and opens the feedback question in its place.
        click(enjoying, R.id.btnDiaCancel);
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertFalse(enjoying.isShowing());
        assertEquals("Whould you mind giving us sone feedback?", text(feedback, R.id.tvDiaMessage));

        // Shows the first prompt again by calling dialogBoxNotification directly with the same
        // message and buttons, so the OK branch can be followed.
        activity.dialogBoxNotification("Dialog", null, "Enjoying Stalker Of Facebook?", "Yes!", "Not really");
        click(ShadowDialog.getLatestDialog(), R.id.btnDiaOk);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertEquals("How about a rating on the App store,then?", text(rating, R.id.tvDiaMessage));
        click(rating, R.id.btnDiaOk);
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuSharesStoreLinkAndSwitchesLanguage() {
        MainFBTabulerActivity activity = start();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar2);
        // Share goes through a chooser whose wrapped intent carries the store link in its text.
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));

        int[] buttons = {R.id.tvEnglish, R.id.tvArabic, R.id.tvEndonez, R.id.tvFrench, R.id.tvGerman, R.id.tvPortu,
                R.id.tvSpansh, R.id.tvTurkish, R.id.tvRuss, R.id.tvJapan, R.id.tvChinesh, R.id.tvKorean, R.id.tvHindi};
        // Codes are in the same order as the buttons; firstTabs holds the first tab's title
        // expected after each switch.
        String[] codes = {"en", "ar", "in", "fr", "de", "pt", "es", "tr", "ru", "ja", "zh", "ko", "hi"};
        String[] firstTabs = {"First Steps", "الخطوات الأولى", "Langkah Pertama", "Premiers pas", "Erste Schritte",
                "Primeiros passos", "Primeros pasos", "İlk Adımlar", "Первые шаги", "はじめの一歩", "新手入门", "첫걸음", "पहले कदम"};
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        int saved = 0;
        // Walks from the last language back to English, so the run ends on the default and each
        // pick differs from the one saved before it. For example, the first round sees English
        // checked, picks Hindi and expects hi; the last round picks English after Arabic.
        for (int i = buttons.length - 1; i >= 0; i--) {
            activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_language));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(((RadioButton) dialog.findViewById(buttons[saved])).isChecked());
            // A pick must close the dialog, save the code and relabel the same tab views right
            // away.
            click(dialog, buttons[i]);
            assertFalse(dialog.isShowing());
            assertEquals(codes[i], new SessionManager(activity).getLanguageString());
            assertEquals(firstTabs[i], tabs.getTabAt(0).getText());
            saved = i;
        }
    }

    @Test
    public void backTwiceGoesHome() {
        MainFBTabulerActivity activity = start();
        // The first press only shows the toast: no intent is started and the activity keeps
        // running.
        activity.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
