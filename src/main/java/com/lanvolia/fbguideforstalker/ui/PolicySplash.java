package com.lanvolia.fbguideforstalker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.lanvolia.fbguideforstalker.R;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows a short note on the app and waits for Continue, which is the only way on to the main
 * screen. GuidFBApplication fills and loads the two interstitials before this screen shows them.
 */
public class PolicySplash extends AppCompatActivity {

    /**
     * Static so GuidFBApplication can create and load them before this activity exists. Either may
     * still be null.
     */
    public static InterstitialAd mInterstitialAd;
    public static com.facebook.ads.InterstitialAd mFacebookInterstitialAd;
    private Button btnContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_splash);
        getWidgetReferances();
        eventHandler();
    }

    private void getWidgetReferances() {
        btnContinue = (Button) findViewById(R.id.btnContinue);
    }

    private void eventHandler() {
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main screen is started first, so it is there under the ad when the ad
                // closes. The Audience Network ad goes before AdMob.
                startActivity(new Intent(PolicySplash.this, MainFBTabulerActivity.class));
                // An ad that is missing or not yet loaded is skipped. With neither ad, the main
                // screen simply opens.
                if (mFacebookInterstitialAd != null && mFacebookInterstitialAd.isAdLoaded()) {
                    mFacebookInterstitialAd.show();
                } else if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                // Finished so that Back from the main screen does not return here.
                finish();
            }
        });
    }
}
