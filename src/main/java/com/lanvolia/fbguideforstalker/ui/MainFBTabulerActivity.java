/*
 * Hosts the app's main screen: a toolbar, a three-page swipeable tab pager, a banner ad, a
 * colour-cycling button and a back-press exit flow. onCreate starts the SDKs and binds the views.
 * It then builds the pager and tabs before eventHandler attaches listeners that depend on them.
 * Each onStart reads the whole Firebase database once. That read sets the process-wide ad flags,
 * may post a local notification and may open a one-time promotional dialog. A language dialog
 * rewrites the shared Resources locale and rebuilds the pager so the tab titles follow the chosen
 * language.
 */
package com.lanvolia.fbguideforstalker.ui;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.InterstitialAd;
import com.lanvolia.fbguideforstalker.R;
import com.lanvolia.fbguideforstalker.constants.APIConstants;
import com.lanvolia.fbguideforstalker.firebase_daa.FirebaseDataSucess;
import com.lanvolia.fbguideforstalker.firebase_daa.Notific;
import com.lanvolia.fbguideforstalker.firebase_daa.Userad;
import com.lanvolia.fbguideforstalker.fragment.FragmentExclusiveFeatures;
import com.lanvolia.fbguideforstalker.fragment.FragmentFirstSteps;
import com.lanvolia.fbguideforstalker.fragment.FragmentTutorialVideo;
import com.lanvolia.fbguideforstalker.utility.SessionManager;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.oneaudience.sdk.OneAudience;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;
import io.presage.IADHandler;
import io.presage.Presage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainFBTabulerActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private InterstitialAd mFacebookInterstitialAd;
    private Toolbar toolbar;
    /**
     * Static handle to the most recent instance. onCreate sets it through getWidgetReferances, and
     * onDestroy clears it.
     */
    private static MainFBTabulerActivity instant;
    private SessionManager sm;
    private LinearLayout linearChangeBG, frgtutorial_banner_container;
    private ImageView starButton, starButtonStart;
    private AdView adView;
    private Button toneshubButton;
    /**
     * Static, so the remote promotional dialog opens at most once per process, even if the
     * activity is recreated or onStart runs again.
     */
    private static boolean isAppOpenDialog = false;

    private FirebaseDataSucess firebaseDataSucess;
    /**
     * Defaults apply until the first successful database read: native and banner off, tab and
     * list-click on. They are public and static, so every reader in the process sees the latest
     * values from the onStart listener.
     */
    public static boolean isNativeAds = false, isTabAds = true, isClickAds = true, isBannerAds = false;
    /**
     * Points at the database root, so the read in onStart fetches the entire tree in one snapshot.
     */
    private DatabaseReference mRootRef = FirebaseDatabase.getInstance().getReference();

    /**
     * Returns null before the first onCreate and after that instance is destroyed. Callers must
     * handle that case.
     */
    public static MainFBTabulerActivity getInstant() {
        return instant;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order is required. setContentView must run before getWidgetReferances, because that
        // method calls findViewById. getWidgetReferances must finish before eventHandler, which
        // uses viewPager, tabLayout and linearChangeBG.
        super.onCreate(savedInstanceState);
        OneSignal.startInit(this).init();
        OneAudience.init(this, "YOUR_ONEAUDIENCE_APP_KEY");
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main);
        APIConstants.loadInAppInterstitial(this);
        getWidgetReferances();

        eventHandler();

    }

    /**
     * Starts false, so no exit ad is requested until the database read turns it on.
     */
    private boolean isExitOguryAds = false;
    /**
     * Created during field initialisation on the main thread, so posted runnables run on the UI
     * thread and may touch views.
     */
    private Handler handler = new Handler();

    /**
     * Binds the star buttons and the cycling button, places one star relative to the screen width,
     * and adds tab-selection behaviour on top of the pager link made in getWidgetReferances.
     */
    private void eventHandler() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Raw pixel width of the default display, used only to place starButtonStart.
        int width = displaymetrics.widthPixels;

        System.out.println("Devices Width is::" + width);


        starButton = (ImageView) findViewById(R.id.star_button);
        starButtonStart = (ImageView) findViewById(R.id.star_buttonStart);
        toneshubButton = (Button) findViewById(R.id.toneshubButton);

        // Starts the colour cycle one second after setup. It then reposts itself every second
        // until onDestroy.
        handler.postDelayed(runnableChangeColor, 1000);

        // Copies the view's current layout params so only the left margin changes. For example, a
        // width of 1080 px gives 1080 * 2 / 3 = 720 px, two thirds of the way across.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(starButtonStart.getLayoutParams());
        params.setMargins(width * 2 / 3, 0, 0, 0);
        starButtonStart.setLayoutParams(params);


        // Both star buttons jump to page index 2, the third page added in setupViewPager.
        starButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
        starButtonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });


        // Extending ViewPagerOnTabSelectedListener and calling super keeps tab clicks switching
        // the pager; the rest of this listener adds behaviour after the switch.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // Passes the remotely controlled isTabAds flag, so the value last read from the
                // database decides this call.
                APIConstants.showInAppInterstitial(isTabAds);

                // Backgrounds are not in index order: position 0 uses bg_one, 1 uses bg_three and
                // 2 uses bg_two.
                if (tab.getPosition() == 0) {
                    linearChangeBG.setBackgroundResource(R.drawable.bg_one);
                }
                if (tab.getPosition() == 1) {
                    linearChangeBG.setBackgroundResource(R.drawable.bg_three);
                }
                if (tab.getPosition() == 2) {
                    linearChangeBG.setBackgroundResource(R.drawable.bg_two);
                }
            }


        });
    }

    @Override
    public void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this);
        // A single-value listener fetches once and then detaches. Because it is attached in
        // onStart, every return to the foreground triggers a new fetch and re-applies the flags.
        mRootRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The snapshot is mapped onto FirebaseDataSucess; a section missing from the stored
                // data leaves what it sets unchanged.
                firebaseDataSucess = dataSnapshot.getValue(FirebaseDataSucess.class);
                // An empty root changes nothing.
                if (firebaseDataSucess == null)
                    return;
                // Either section may be absent from the snapshot. Both are null-checked before use
                // further down.
                Notific notific = firebaseDataSucess.getNotific();
                final Userad userad = firebaseDataSucess.getUserad();
                // All four ad flags are replaced together only when the fbAds section exists.
                // Otherwise the defaults or the previous values stay.
                if (firebaseDataSucess.getFbAds() != null) {
                    isNativeAds = firebaseDataSucess.getFbAds().getNativeAds();
                    isTabAds = firebaseDataSucess.getFbAds().getTabAds();
                    isClickAds = firebaseDataSucess.getFbAds().getListClickAds();
                    isBannerAds = firebaseDataSucess.getFbAds().getBannerAds();
                }
                if (firebaseDataSucess.getOguryAd() != null)
                    isExitOguryAds = firebaseDataSucess.getOguryAd().getOguryad();

                System.out.println("banner native Error::;" + isNativeAds + isBannerAds);

                // A notification is posted only when the section exists, is enabled and the
                // current time has reached the value stored by the session manager. Afterwards the
                // stored value is updated, so later reads skip it until the check passes again.
                if (notific != null && notific.getEnable()) {
                    if (System.currentTimeMillis() >= sm.getAppTime()) {
                        notificationGenerator(notific);
                        // Converts days to milliseconds. For example, 3 days gives 3 * 1000 * 60 *
                        // 60 * 24 = 259,200,000.
                        sm.setAppTime(notific.getDays() * 1000 * 60 * 60 * 24);
                    }
                }
                // Compares the enable field as the string "true", not as a boolean. Any other
                // text, including "True", keeps the dialog closed.
                if (!isAppOpenDialog && userad != null) {
                    if (userad.getEnable().equals("true")) {
                        isAppOpenDialog = true;
                        dialogBoxNotification("firebase", userad, "", "", "");
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("database Error::;" + databaseError.getMessage());
            }
        });
    }

    /**
     * Shows one modal dialog whose text and button actions depend on dialogAction. "firebase" uses
     * the remote userad texts and URL. "Dialog" asks whether the user enjoys the app. From
     * "Dialog", the positive button opens "DialogPositive" and the negative button opens
     * "DialogNagative". The positive button of either of those opens the store listing. userad is
     * read only for "firebase", so other actions may pass null.
     */
    public void dialogBoxNotification(final String dialogAction, final Userad userad, String strRateText, String strButtonPositive, String strButtonNegative) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.main_notification_dialogbox);
        final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        // The dialog spans the screen minus 20 px. For example, a 1080 px display gives a 1060 px
        // dialog.
        int width = size.x - 20;
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
        final Button btnDiaOk = (Button) dialog.findViewById(R.id.btnDiaOk);
        final Button btnDiaCancel = (Button) dialog.findViewById(R.id.btnDiaCancel);
        final TextView tvDiaTitle = (TextView) dialog.findViewById(R.id.tvDiaTitle);
        final TextView tvDiaMessage = (TextView) dialog.findViewById(R.id.tvDiaMessage);


        if (dialogAction.equals("firebase")) {
            btnDiaOk.setText(userad.getYes());
            btnDiaCancel.setText(userad.getNo());
            tvDiaTitle.setText(userad.getTitle());
            tvDiaMessage.setText(userad.getMessage());
        } else {
            btnDiaOk.setText(strButtonPositive);
            btnDiaCancel.setText(strButtonNegative);
            // Non-remote dialogs have no title, so the title view is removed from the layout
            // rather than left blank.
            tvDiaTitle.setVisibility(View.GONE);
            tvDiaMessage.setText(strRateText);
        }

        // Not cancelable, so back presses and outside touches do nothing. Only the two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.show();
        btnDiaOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnDiaOk.setBackgroundResource(R.color.colorPrimary);
                dialog.dismiss();

                // The dialog is dismissed before any follow-up runs, so a chained prompt replaces
                // it rather than stacking on it.
                if (dialogAction.equals("firebase")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(userad.getUrl()));
                    startActivity(intent);
                } else if (dialogAction.equals("Dialog")) {
                    // Example chain: "Dialog" with "Yes!" opens "DialogPositive", and "OK, sure"
                    // there opens the store listing.
                    dialogBoxNotification("DialogPositive", null, "How about a rating on the App store,then?", "OK, sure", "No, thanks");
                } else if (dialogAction.equals("DialogPositive")) {
                    shareInfo("https://play.google.com/store/apps/details?id=" + getPackageName());
                } else if (dialogAction.equals("DialogNagative")) {
                    shareInfo("https://play.google.com/store/apps/details?id=" + getPackageName());
                }

            }
        });

        // The negative button leads somewhere else only for "Dialog". For every other action it
        // just closes the dialog.
        btnDiaCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnDiaCancel.setBackgroundResource(R.color.colorPrimary);
                dialog.dismiss();
                if (dialogAction.equals("Dialog")) {
                    dialogBoxNotification("DialogNagative", null, "Whould you mind giving us sone feedback?", "OK, sure", "No, thanks");
                }

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Builds a local notification from the remote title, ticker and content. Tapping it reopens
     * this activity.
     */
    private void notificationGenerator(Notific notific) {

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_os_notification_fallback_white_24dp)
                .setContentTitle(notific.getTitle())
                .setTicker(notific.getTicker())
                .setContentText(notific.getContent());

        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(this, MainFBTabulerActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of this activity at the top of the
        // task instead of stacking a new copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        mBuilder.setContentIntent(contentIntent).setAutoCancel(true);
        // The fixed id 1 means each new notification replaces the previous one instead of adding
        // another. setAutoCancel removes it when tapped.
        mNotificationManager.notify(1, mBuilder.build());

    }

    /**
     * Returns true only when both the write and read external-storage permissions are granted. If
     * either is missing, it returns false.
     */
    public boolean isReadStorageAllowed() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED)
            return true;
        //If permission is not granted returning false
        return false;
    }

    /**
     * Binds the toolbar, session manager, pager, tabs and banner ad, publishes the instance, and
     * starts the Presage SDK. On a second run it also opens the rating prompt.
     */
    private void getWidgetReferances() {
        toolbar = (Toolbar) findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        // Must be created before setupViewPager below, which reads the stored language from it.
        // onStart and dialogBox also rely on it.
        sm = new SessionManager(this);
        linearChangeBG = (LinearLayout) findViewById(R.id.linearChangeBG);


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Applies the saved language to the Resources object before the tab titles are read, so
        // the titles appear in that language.
        setupViewPager(viewPager, getResorse(sm.getLanguageString()));

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Runs after the adapter is set, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);


        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // From here getInstant returns this activity. The static reference is replaced each time
        // onCreate runs, and cleared when this activity is destroyed.
        instant = this;

        Presage.getInstance().setContext(getBaseContext());
        Presage.getInstance().start();


        // Starts the chain in dialogBoxNotification with action "Dialog".
        if (sm.isAppRunSecondTime()) {
            dialogBoxNotification("Dialog", null, "Enjoying Stalker Of Facebook?", "Yes!", "Not really");
        }
    }


    /**
     * Creates a new adapter on every call with three new fragments and titles taken from the given
     * Resources. A language change calls it again to swap in new titles.
     */
    private void setupViewPager(ViewPager viewPager, final Resources resources) {
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FragmentFirstSteps(), resources.getString(R.string.first_steps));
        adapter.addFragment(new FragmentTutorialVideo(), resources.getString(R.string.tutorial_videos));
        adapter.addFragment(new FragmentExclusiveFeatures(), resources.getString(R.string.exclusive_features));
        viewPager.setAdapter(adapter);
    }

    public void gotoToneshub(View view) {
        APIConstants.gotoTonesHub(this);
    }

    /**
     * Overridden without calling super, so back never finishes this activity directly. exitFromApp
     * decides what happens.
     */
    @Override
    public void onBackPressed() {
        exitFromApp();
    }

    /**
     * Static, so it survives recreation of the activity within the process. Nothing in this class
     * sets it back to false, so once set every later back press goes straight to the home screen.
     */
    private static boolean exit = false;

    /**
     * The first back press shows a toast and arms the exit flag. The next press sends the app to
     * the background by opening the home screen, and this activity is not finished. When the
     * remote exit-ad flag is on, an ad is requested on every press; the handler only logs each
     * outcome.
     */
    private void exitFromApp() {
        if (isExitOguryAds) {
            Presage.getInstance().adToServe(new IADHandler() {
                                                @Override
                                                public void onAdNotFound() {
                                                    Log.i("PRESAGE", "ad not found");

                                                }

                                                @Override
                                                public void onAdFound() {
                                                    Log.i("PRESAGE", "ad found");

                                                }

                                                @Override
                                                public void onAdClosed() {
                                                    Log.i("PRESAGE", "ad closed");
                                                }

                                                @Override
                                                public void onAdError(int i) {
                                                    Log.i("PRESAGE", String.format("error with code %d", i));

                                                }

                                                @Override
                                                public void onAdDisplayed() {
                                                    Log.i("PRESAGE", "ad displayed");
                                                }
                                            }
            );
        }

        if (exit) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // NEW_TASK lets the home launcher start outside this app's task, so the app moves
            // behind it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
            exit = true;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menuoption, menu);
        return true;
    }


    /**
     * The API-level annotation comes from dialogBox, which this method calls for the language
     * item.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {


            // Plain-text share of the app name and its store listing URL, which is built from the
            // package name.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.app_name) + " - https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sharingIntent, "Share Facebook Decription"));
        }
        if (id == R.id.action_language) {
            dialogBox();
        }

        // Delegates to super after handling, so the share and language items return whatever the
        // base class returns.
        return super.onOptionsItemSelected(item);
    }

    // Cycles the button's background through four colours, once per second
    private Runnable runnableChangeColor = new Runnable() {
        // Requires the button background to be a ColorDrawable, or the cast throws. If the colour
        // matches none of the four, nothing changes on that tick but the runnable still
        // reschedules.
        @Override
        public void run() {
            if (toneshubButton != null) {
                int currentColor = ((ColorDrawable) toneshubButton.getBackground()).getColor();
                // Order is 1 → 2 → 3 → 4 → 1. Each match is an exact comparison of the resolved
                // colour value.
                if (currentColor == getResources().getColor(R.color.buttonColor1)) {
                    toneshubButton.setBackgroundColor(getResources().getColor(R.color.buttonColor2));
                } else if (currentColor == getResources().getColor(R.color.buttonColor2)) {
                    toneshubButton.setBackgroundColor(getResources().getColor(R.color.buttonColor3));
                } else if (currentColor == getResources().getColor(R.color.buttonColor3)) {
                    toneshubButton.setBackgroundColor(getResources().getColor(R.color.buttonColor4));
                } else if (currentColor == getResources().getColor(R.color.buttonColor4)) {
                    toneshubButton.setBackgroundColor(getResources().getColor(R.color.buttonColor1));
                }
            }
            // Reposts itself even while the button is null, so the loop only stops when onDestroy
            // removes the callback.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Opens the given URL in whichever app handles ACTION_VIEW for it.
     */
    private void shareInfo(String s) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
        startActivity(browserIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Opens a language picker with one radio button per supported code. It highlights the saved
     * language, and each button saves its code and rebuilds the pager.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void dialogBox() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.main_dialogbox);
        final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        // Narrower than the notification dialog. For example, a 1080 px display gives a 980 px
        // dialog.
        int width = size.x - 100;
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
        final RadioButton tvEnglish = (RadioButton) dialog.findViewById(R.id.tvEnglish);
        final RadioButton tvArabic = (RadioButton) dialog.findViewById(R.id.tvArabic);
        final RadioButton tvEndonez = (RadioButton) dialog.findViewById(R.id.tvEndonez);
        final RadioButton tvFrench = (RadioButton) dialog.findViewById(R.id.tvFrench);
        final RadioButton tvGerman = (RadioButton) dialog.findViewById(R.id.tvGerman);
        final RadioButton tvPortu = (RadioButton) dialog.findViewById(R.id.tvPortu);
        final RadioButton tvSpansh = (RadioButton) dialog.findViewById(R.id.tvSpansh);
        final RadioButton tvTurkish = (RadioButton) dialog.findViewById(R.id.tvTurkish);
        final RadioButton tvRuss = (RadioButton) dialog.findViewById(R.id.tvRuss);
        final RadioButton tvJapan = (RadioButton) dialog.findViewById(R.id.tvJapan);
        final RadioButton tvChinesh = (RadioButton) dialog.findViewById(R.id.tvChinesh);
        final RadioButton tvKorean = (RadioButton) dialog.findViewById(R.id.tvKorean);
        final RadioButton tvHindi = (RadioButton) dialog.findViewById(R.id.tvHindi);

        // The codes are distinct, so at most one button is highlighted. An unknown or unsaved
        // value leaves every button unchecked.
        String language = sm.getLanguageString();
        if ("en".equals(language)) {
            changeColorAndCheckRadio(tvEnglish);
        }
        if ("ar".equals(language)) {
            changeColorAndCheckRadio(tvArabic);
        }
        if ("in".equals(language)) {
            changeColorAndCheckRadio(tvEndonez);
        }
        if ("fr".equals(language)) {
            changeColorAndCheckRadio(tvFrench);
        }
        if ("de".equals(language)) {
            changeColorAndCheckRadio(tvGerman);
        }
        if ("pt".equals(language)) {
            changeColorAndCheckRadio(tvPortu);
        }
        if ("es".equals(language)) {
            changeColorAndCheckRadio(tvSpansh);
        }
        if ("tr".equals(language)) {
            changeColorAndCheckRadio(tvTurkish);
        }
        if ("ja".equals(language)) {
            changeColorAndCheckRadio(tvJapan);
        }
        if ("ru".equals(language)) {
            changeColorAndCheckRadio(tvRuss);
        }
        if ("zh".equals(language)) {
            changeColorAndCheckRadio(tvChinesh);
        }
        if ("ko".equals(language)) {
            changeColorAndCheckRadio(tvKorean);
        }
        if ("hi".equals(language)) {
            changeColorAndCheckRadio(tvHindi);
        }


        // In each listener the code is saved before the pager is rebuilt, so the next launch also
        // starts in that language.
        tvEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sm.setLanguageString("en");
                callChangeLanguage("en", tvEnglish);

            }
        });
        tvArabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sm.setLanguageString("ar");
                callChangeLanguage("ar", tvArabic);
            }
        });
        tvEndonez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sm.setLanguageString("in");
                callChangeLanguage("in", tvEndonez);

            }
        });
        tvFrench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sm.setLanguageString("fr");
                callChangeLanguage("fr", tvFrench);
            }
        });
        tvGerman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sm.setLanguageString("de");
                callChangeLanguage("de", tvGerman);

            }
        });
        tvPortu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sm.setLanguageString("pt");
                callChangeLanguage("pt", tvPortu);
            }
        });
        tvSpansh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sm.setLanguageString("es");
                callChangeLanguage("es", tvSpansh);

            }
        });
        tvTurkish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sm.setLanguageString("tr");
                callChangeLanguage("tr", tvTurkish);
            }
        });
        tvJapan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sm.setLanguageString("ja");
                callChangeLanguage("ja", tvJapan);
            }
        });
        tvRuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sm.setLanguageString("ru");
                callChangeLanguage("ru", tvRuss);

            }
        });
        tvChinesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sm.setLanguageString("zh");
                callChangeLanguage("zh", tvChinesh);
            }
        });
        tvKorean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                sm.setLanguageString("ko");
                callChangeLanguage("ko", tvKorean);

            }
        });
        tvHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                sm.setLanguageString("hi");
                callChangeLanguage("hi", tvHindi);
            }
        });

        dialog.show();
    }

    /**
     * Marks the saved language with a check and the primary colour. Other buttons keep their
     * default colour.
     */
    private void changeColorAndCheckRadio(RadioButton radioButton) {
        radioButton.setChecked(true);
        radioButton.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Checks the button in the already dismissed dialog, then rebuilds the pager with resources in
     * the new locale.
     */
    private void callChangeLanguage(String language, RadioButton radioButton) {
        radioButton.setChecked(true);
        setupViewPager(viewPager, getResorse(language));
    }

    /**
     * Changes the locale of the activity's own Resources in place and returns that same object.
     * Every later lookup through getResources, not just the caller's, uses the new language.
     */
    public Resources getResorse(String lang) {

        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // updateConfiguration applies this change to the shared configuration, which is why the
        // same Resources then returns translated strings.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        return res;
    }

    /**
     * Supplies pages and tab titles from two parallel lists that share an index. Position 0 is the
     * first fragment added.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Both lists grow only through addFragment, which keeps their sizes equal, so getPageTitle
         * is valid for every position below getCount.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Undoes what onCreate started: the colour loop, the static handle and the banner ad.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this removal the runnable would keep reposting and keep the destroyed activity
        // reachable from the handler.
        handler.removeCallbacks(runnableChangeColor);
        // Clears the handle only if no newer instance has already replaced it, so a late destroy
        // cannot null out the live activity.
        if (instant == this) {
            instant = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
