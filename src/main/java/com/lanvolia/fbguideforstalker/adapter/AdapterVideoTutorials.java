/*
 * List adapter for video tutorials. Each row shows a heading, and tapping anywhere on the row
 * opens the link at the same index through an ACTION_VIEW intent. Before the link opens, the
 * adapter may show an interstitial, depending on isClickAds. Native ads follow the same scheme as
 * the other lists: even rows request three ads when enabled and online, and one strip is added to
 * the container of the last bound row. getWidgetReferances fills the fields that the later bind
 * steps read, so it must run first.
 */
package com.lanvolia.fbguideforstalker.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.lanvolia.fbguideforstalker.R;
import com.lanvolia.fbguideforstalker.constants.APIConstants;
import com.lanvolia.fbguideforstalker.ui.MainFBTabulerActivity;
import com.lanvolia.fbguideforstalker.utility.Connection;

import java.util.ArrayList;
import java.util.List;

public class AdapterVideoTutorials extends BaseAdapter implements NativeAdsManager.Listener {

    private Context context;
    /**
     * One inflater shared by every instance, replaced whenever a new adapter is constructed.
     */
    private static LayoutInflater inflater = null;
    private List<String> listVideoTutorialHeading;
    /**
     * Holds URI strings matched by index to the headings, and it must be at least as long as the
     * heading list.
     */
    private List<String> listvideoTutorialLink;
    private TextView tvListYoutube;
    private InterstitialAd mFacebookInterstitialAd;
    private NativeAdsManager manager;
    private ImageView imgPlayVideo;
    private NativeAdScrollView scrollView;
    private LinearLayout FbContainer;
    private Connection connection;

    public AdapterVideoTutorials(Context c, List<String> listVideoTutorialHeading1, ArrayList listvideoTutorialLink1) {
        this.listVideoTutorialHeading = listVideoTutorialHeading1;
        this.listvideoTutorialLink = listvideoTutorialLink1;
        this.context = c;
        // The third argument asks for 3 native ads per load.
        manager = new NativeAdsManager(context, context.getString(R.string.native_ad), 3);
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList<String> listDeviceId = new ArrayList<>();
        listDeviceId.add("65698f752b95b635f46db1e792b7a08b");
        listDeviceId.add("972007f7ccf0c211bdd21f82a646fda7");
        listDeviceId.add("3bb5cf6a60b4a6ec93965f58928e6131");
        AdSettings.addTestDevices(listDeviceId);
        connection = new Connection(context);
        manager.setListener(this);
    }

    @Override
    public int getCount() {
        // Only the heading list sets the number of rows.
        return listVideoTutorialHeading.size();
    }

    @Override
    public Object getItem(int i) {
        return listVideoTutorialHeading.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // No view recycling, so every bind inflates a new row and resets the shared widget fields
        // to it.
        View rootView = inflater.inflate(R.layout.adapter_video_tutorials, null);
        getWidgetReferances(rootView);
        conditionStatements(position);
        eventHandler(rootView, position);
        return rootView;
    }

    private void eventHandler(View rootView, final int position) {
        if (MainFBTabulerActivity.isNativeAds && connection.isConnectingToInternet()) {
            // Positions 0, 2, 4 and so on start a load on every bind, and odd positions never do.
            if (position % 2 == 0) {
                manager.loadAds();
            }
        }
        // The listener is on the whole row, not just the text, so taps anywhere in the row open
        // the video.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                APIConstants.showInAppInterstitial(MainFBTabulerActivity.isClickAds);
                // Uri.parse wraps the stored string as is, and the system picks an app that
                // handles the view action for it, such as a browser.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(listvideoTutorialLink.get(position))));
            }
        });
    }

    private void conditionStatements(int position) {
        tvListYoutube.setText(listVideoTutorialHeading.get(position));
    }

    private void getWidgetReferances(View rootView) {
        tvListYoutube = (TextView) rootView.findViewById(R.id.tvListYoutube);
        FbContainer = (LinearLayout) rootView.findViewById(R.id.hscrollContainer);
        imgPlayVideo = (ImageView) rootView.findViewById(R.id.imgPlayVideo);
    }

    @Override
    public void onAdsLoaded() {
        // The strip is detached from its current row before a new one is built, which keeps a
        // single ad strip in the list.
        if (scrollView != null) {
            ((ViewGroup) scrollView.getParent()).removeView(scrollView);
        }
        scrollView = new NativeAdScrollView(context, manager, NativeAdView.Type.HEIGHT_400);
        FbContainer.addView(scrollView);
    }

    @Override
    public void onAdError(AdError adError) {
    }
}
