/*
 * Shows a list of eleven feature headings, each with its description, in the language stored in
 * the session. onCreateView inflates the shared tutorial layout, and getWidgetReferances creates
 * the lists and SessionManager and finds the ListView. updateTipsAndTricksTexts then fills both
 * lists from localized Resources and attaches the adapter. That order matters because the
 * Resources lookup reads sm, which exists only after getWidgetReferances has run.
 * updateTipsAndTricksTexts is public, so it can be called again with other Resources to relabel
 * the list.
 */
package com.lanvolia.fbguideforstalker.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanvolia.fbguideforstalker.R;
import com.lanvolia.fbguideforstalker.adapter.AdapterExclusiveFeature;
import com.lanvolia.fbguideforstalker.ui.MainFBTabulerActivity;
import com.lanvolia.fbguideforstalker.utility.SessionManager;

import java.util.ArrayList;

public class FragmentExclusiveFeatures extends Fragment {

    private ListView listViewTipsAndTrick;
    private AdapterExclusiveFeature adapter;


    /**
     * Parallel lists: entry i of the headings belongs with entry i of the descriptions, so both
     * must be filled in the same order.
     */
    private ArrayList listExclusiveFeatureHeading;
    private ArrayList listExcusiveFeaturesDescription;
    private LinearLayout linearFrg;
    private SessionManager sm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_activity,container,false);

        getWidgetReferances(view);
        // sm is set inside getWidgetReferances; calling this before that line would throw a
        // NullPointerException.
        updateTipsAndTricksTexts(MainFBTabulerActivity.getInstant().getResorse(sm.getLanguageString()));


        return view;
    }

    private void getWidgetReferances(View view){
        /*list widget references and initiating*/

        if (listExclusiveFeatureHeading == null){
            // Created only once per fragment instance, so a view recreated for the same fragment
            // reuses the same list objects that were passed to the adapter.
            listExclusiveFeatureHeading = new ArrayList();
        }
        if (listExcusiveFeaturesDescription == null){
            listExcusiveFeaturesDescription = new ArrayList();
        }
        // Looked up on every onCreateView because each inflation yields a new ListView.
        listViewTipsAndTrick = (ListView) view.findViewById(R.id.listMainYoutube);

        sm = new SessionManager(getContext());
        System.out.println("bannerAds::"+ MainFBTabulerActivity.isBannerAds);
    }

    /**
     * Clears and refills the lists in place, 11 headings and then 11 descriptions, so the same
     * list objects stay in use across calls.
     */
    public void updateTipsAndTricksTexts(Resources resorse){
        /*method to update tips and tricks data*/
            listExclusiveFeatureHeading.clear();
            listExclusiveFeatureHeading.add(resorse.getString(R.string.see_everywhere_youre_logged_into_facebook_and_remotely_log_out));
            listExclusiveFeatureHeading.add(resorse.getString(R.string.get_alerted_every_time_a_login_attempt_is_made_for_your_account_and_approve_or_deny_it));
            listExclusiveFeatureHeading.add(resorse.getString(R.string.get_a_notification_every_time_a_specific_person_posts_something));
            listExclusiveFeatureHeading.add(resorse.getString(R.string.search_for_posts_and_photos_liked_or_commented_on_by_a_specific_person));
            listExclusiveFeatureHeading.add(resorse.getString(R.string.tell_people_how_to_pronounce_your_name_correctly));
            listExclusiveFeatureHeading.add(resorse.getString(R.string.how_to_edit_your_facebook_ad_preferences));
            listExclusiveFeatureHeading.add(resorse.getString(R.string.cool_magic_circles_on_facebook));
            listExclusiveFeatureHeading.add(resorse.getString(R.string.sign_out_of_facebook_remotely));
            listExclusiveFeatureHeading.add(resorse.getString(R.string.shorten_facebook_status_tags));
            listExclusiveFeatureHeading.add(resorse.getString(R.string.control_app_access_to_your_facebook_data));
            listExclusiveFeatureHeading.add(resorse.getString(R.string.enable_advanced_login_approvals));

        listExcusiveFeaturesDescription.clear();
            listExcusiveFeaturesDescription.add(resorse.getString(R.string.ans_see_everywhere_youre_logged_into_facebook_and_remotely_log_out));
            listExcusiveFeaturesDescription.add(resorse.getString(R.string.ans_get_alerted_every_time_a_login_attempt_is_made_for_your_account_and_approve_or_deny_it));
            listExcusiveFeaturesDescription.add(resorse.getString(R.string.ans_get_a_notification_every_time_a_specific_person_posts_something));
            listExcusiveFeaturesDescription.add(resorse.getString(R.string.ans_search_for_posts_and_photos_liked_or_commented_on_by_a_specific_person));
            listExcusiveFeaturesDescription.add(resorse.getString(R.string.ans_tell_people_how_to_pronounce_your_name_correctly));
            listExcusiveFeaturesDescription.add(resorse.getString(R.string.ans_how_to_edit_your_facebook_ad_preferences));
            listExcusiveFeaturesDescription.add(resorse.getString(R.string.ans_cool_magic_circles_on_facebook));
            listExcusiveFeaturesDescription.add(resorse.getString(R.string.ans_sign_out_of_facebook_remotely));
            listExcusiveFeaturesDescription.add(resorse.getString(R.string.ans_shorten_facebook_status_tags));
            listExcusiveFeaturesDescription.add(resorse.getString(R.string.ans_control_app_access_to_your_facebook_data));
            listExcusiveFeaturesDescription.add(resorse.getString(R.string.ans_enable_advanced_login_approvals));


            // The first call builds the adapter from the two lists; later calls, such as with
            // different Resources or on a recreated view, only notify it of the new content.
            if (adapter != null){
                adapter.notifyDataSetChanged();
                listViewTipsAndTrick.deferNotifyDataSetChanged();
            }else{
                adapter = new AdapterExclusiveFeature(getContext(),listExclusiveFeatureHeading,listExcusiveFeaturesDescription);
            }
            // Set on both paths: a ListView inflated by a later onCreateView has no adapter yet,
            // so skipping this on the notify path would leave it empty.
            listViewTipsAndTrick.setAdapter(adapter);

    }

}
