/*
 * Adapter for the first-steps list that works the same way as the exclusive-features list. Each
 * row shows a heading, and a tap opens DescriptionFacebookListActivity with the title and the
 * description at that index, then passes isClickAds to the interstitial helper. Binding an even
 * row while native ads are enabled and the device is online starts a load of four ads. When they
 * arrive, the single NativeAdScrollView is moved into the container of the row bound last. The
 * field-based widget references require getWidgetReferances to run before the other bind steps.
 */
package com.lanvolia.fbguideforstalker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.lanvolia.fbguideforstalker.ui.DescriptionFacebookListActivity;
import com.lanvolia.fbguideforstalker.ui.MainFBTabulerActivity;
import com.lanvolia.fbguideforstalker.utility.Connection;

import java.util.ArrayList;
import java.util.List;

public class AdapterFistSteps extends BaseAdapter implements NativeAdsManager.Listener {
    private Context context;
    /**
     * Shared across all instances and reassigned in each constructor.
     */
    private static LayoutInflater inflater = null;
    private List<String> listFirstStepsHeadings;
    /**
     * Paired by position with the headings, so it needs at least as many entries as there are
     * headings.
     */
    private List<String> listFistStepsDescriptions;
    private TextView tvFirstStepsHeading;
    private InterstitialAd mFacebookInterstitialAd;
    private NativeAdsManager manager;
    private NativeAdScrollView scrollView;
    private LinearLayout FbContainer;
    private Connection connection;

    public AdapterFistSteps(Context c, List<String> listFirstStepsHeadings1, ArrayList listFistStepsDescriptions1) {
        this.listFirstStepsHeadings = listFirstStepsHeadings1;
        this.listFistStepsDescriptions = listFistStepsDescriptions1;
        this.context = c;
        // Requests up to 4 native ads per load, one more than the other two adapters.
        manager = new NativeAdsManager(context, context.getString(R.string.native_ad), 4);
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
        // The row count comes from the headings alone.
        return listFirstStepsHeadings.size();
    }

    @Override
    public Object getItem(int i) {
        return listFirstStepsHeadings.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflates a fresh row each time and ignores the recycled view, so tvFirstStepsHeading and
        // FbContainer always refer to this row afterwards.
        View rootView = inflater.inflate(R.layout.adapter_first_steps, null);
        getWidgetReferances(rootView);
        conditionStatements(position);
        eventHandler(position);
        return rootView;
    }


    private void eventHandler(final int position) {
        if (MainFBTabulerActivity.isNativeAds && connection.isConnectingToInternet()) {
            // With six headings, binding positions 0, 2 and 4 each calls loadAds, giving three
            // requests per full pass over the list.
            if (position % 2 == 0) {
                manager.loadAds();
            }
        }
        tvFirstStepsHeading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, DescriptionFacebookListActivity.class);
                i.putExtra("title", listFirstStepsHeadings.get(position));
                i.putExtra("description", listFistStepsDescriptions.get(position));
                context.startActivity(i);
                // The interstitial check comes only after the new screen has been launched.
                APIConstants.showInAppInterstitial(MainFBTabulerActivity.isClickAds);

            }
        });
    }

    private void conditionStatements(int position) {
        tvFirstStepsHeading.setText(listFirstStepsHeadings.get(position));
    }

    private void getWidgetReferances(View rootView) {
        tvFirstStepsHeading = (TextView) rootView.findViewById(R.id.tvListYoutube);
        FbContainer = (LinearLayout) rootView.findViewById(R.id.hscrollContainer);
    }

    @Override
    public void onAdsLoaded() {
        // Removes the earlier strip from whatever row holds it, so the list never shows more than
        // one strip at once.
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
