package com.lanvolia.fbguideforstalker.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanvolia.fbguideforstalker.R;
import com.lanvolia.fbguideforstalker.adapter.AdapterVideoTutorials;
import com.lanvolia.fbguideforstalker.ui.MainFBTabulerActivity;
import com.lanvolia.fbguideforstalker.utility.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fragment listing video tutorial headings, each paired with its link, in the language saved in
 * SessionManager.
 */
public class FragmentTutorialVideo extends Fragment {

    /**
     * Created once, then reused by later calls to updateVideoTexts.
     */
    private AdapterVideoTutorials adapterVideoTutorials;
    private ArrayList listVideoTutorialHeading;
    private ArrayList listvideoTutorialLink;
    private ListView listViewVideoTutorial;
    private SessionManager sm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_tutorial_activity, container, false);

        // Creates sm, which the next line reads for the saved language.
        getWidgetReferances(view);
        updateVideoTexts(MainFBTabulerActivity.getInstant().getResorse(sm.getLanguageString()));
        return view;
    }

    /**
     * The lists are kept across view recreation, so an existing adapter stays bound to them.
     */
    private void getWidgetReferances(View view) {
        if (listVideoTutorialHeading == null) {
            listVideoTutorialHeading = new ArrayList();
        }
        if (listvideoTutorialLink == null) {
            listvideoTutorialLink = new ArrayList();
        }
        // All three tabs use this list id, and AdaptersTest finds each tab's list by it.
        listViewVideoTutorial = (ListView) view.findViewById(R.id.listMainYoutube);
        sm = new SessionManager(getContext());
    }

    /**
     * Heading i opens link i; both arrays in the resources have the same length and order.
     */
    public void updateVideoTexts(Resources resorse) {
        // Public so it can be called again with another language's Resources. The lists are
        // cleared first, so a repeated call replaces the rows instead of appending to them.
        listVideoTutorialHeading.clear();
        listVideoTutorialHeading.addAll(Arrays.asList(resorse.getStringArray(R.array.video_tutorial_headings)));
        listvideoTutorialLink.clear();
        listvideoTutorialLink.addAll(Arrays.asList(resorse.getStringArray(R.array.video_tutorial_links)));

        if (adapterVideoTutorials != null) {
            adapterVideoTutorials.notifyDataSetChanged();
        } else {
            adapterVideoTutorials = new AdapterVideoTutorials(getContext(), listVideoTutorialHeading,
                    listvideoTutorialLink);
        }
        // A newly inflated ListView has no adapter yet.
        listViewVideoTutorial.setAdapter(adapterVideoTutorials);
    }
}
