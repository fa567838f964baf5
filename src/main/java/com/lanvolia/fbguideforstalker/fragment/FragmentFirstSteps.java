/*
 * Shows eleven first-step tips, each heading paired with its description, in the language chosen
 * in the session. It uses the same tutorial layout and ListView id as the exclusive-features
 * screen. onCreateView inflates the layout, and getWidgetReferances prepares the lists, the
 * ListView and the SessionManager. updateTipsTexts then fills the lists from Resources chosen by
 * sm's language string and attaches the adapter. getWidgetReferances has to run before
 * updateTipsTexts because the language lookup reads sm.
 */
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
import com.lanvolia.fbguideforstalker.adapter.AdapterFistSteps;
import com.lanvolia.fbguideforstalker.ui.MainFBTabulerActivity;
import com.lanvolia.fbguideforstalker.utility.SessionManager;

import java.util.ArrayList;

public class FragmentFirstSteps extends Fragment{

    private AdapterFistSteps adapterFirstSteps;
    /**
     * Parallel lists: heading i is shown with description i, so any additions must keep both lists
     * in the same order and of equal length.
     */
    private ArrayList listFirstStepsHeadings;
    private ArrayList listFistStepsDescriptions;
    private ListView listViewFirstSteps;
    private SessionManager sm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_activity,container,false);

        getWidgetReferances(view);
        // The Resources come from MainFBTabulerActivity for the language string stored in
        // SessionManager; sm is null until getWidgetReferances has run.
        updateTipsTexts(MainFBTabulerActivity.getInstant().getResorse(sm.getLanguageString()));

        eventHandler();
        return view;
    }

    /**
     * Writes the static banner-ad flag to standard output and attaches no listeners.
     */
    private void eventHandler() {
        System.out.println("bannerAds::"+ MainFBTabulerActivity.isBannerAds);
    }

    private void getWidgetReferances(View view) {
        if (listFirstStepsHeadings == null){
            // Lazy creation keeps one pair of list objects for the life of the fragment instance,
            // and that pair survives view recreation.
            listFirstStepsHeadings = new ArrayList();
        }
        if (listFistStepsDescriptions == null){
            listFistStepsDescriptions = new ArrayList();
        }
        // Fetched again on each onCreateView because each inflation produces a fresh ListView; it
        // shares the id listMainYoutube with the other tutorial fragment's layout.
        listViewFirstSteps = (ListView) view.findViewById(R.id.listMainYoutube);
        sm = new SessionManager(getContext());
    }
    /**
     * Clears and refills both lists in place from the given Resources; with 11 adds each, the
     * heading at index 0 pairs with the description at index 0, and so on through index 10.
     */
    public void updateTipsTexts(Resources resorse){
        listFirstStepsHeadings.clear();

            listFirstStepsHeadings.add(resorse.getString(
                    R.string.see_something_interesting_in_your_news_feed_but_dont_have_time_to_look_at_it_now_you_can_save_it_for_later));
            listFirstStepsHeadings.add(resorse.getString(
                    R.string.never_get_a_request_to_play_game_again));
            listFirstStepsHeadings.add(resorse.getString(
                    R.string.turn_your_profile_pic_into_an_animated_GIF));
            listFirstStepsHeadings.add(resorse.getString(
                    R.string.articles_with_little_lightning_bolt_load_natively_in_facebook_which_typically_means_they_load_faster_with_fewer_ads));
            listFirstStepsHeadings.add(resorse.getString(
                    R.string.turn_off_autoplaying_videos_in_your_news_feed));
            listFirstStepsHeadings.add(resorse.getString(
                    R.string.select_profiles_and_pages_you_never_want_to_miss_updates_from_in_your_news_feed));
            listFirstStepsHeadings.add(resorse.getString(
                    R.string.know_the_distinction_between_a_friend_and_a_follower_on_facebook));
            listFirstStepsHeadings.add(resorse.getString(
                    R.string.see_what_your_profile_looks_like_to_the_public_and_individual_friends));
            listFirstStepsHeadings.add(resorse.getString(
                    R.string.when_you_share_a_post_you_can_choose_to_hide_it_from_specific_people));
            listFirstStepsHeadings.add(resorse.getString(
                    R.string.hide_your_list_of_friends_from_everyone_but_you));
            listFirstStepsHeadings.add(resorse.getString(
                    R.string.block_people_from_being_able_to_contact_you));



        // Cleared separately from the headings; if one list were cleared without the other,
        // repeated calls would let their lengths drift apart.
        listFistStepsDescriptions.clear();

            listFistStepsDescriptions.add(resorse.getString(
                    R.string.ans_see_something_interesting_in_your_news_feed_but_dont_have_time_to_look_at_it_now_you_can_save_it_for_later));
            listFistStepsDescriptions.add(resorse.getString(
                    R.string.ans_never_get_a_request_to_play_game_again));
            listFistStepsDescriptions.add(resorse.getString(
                    R.string.ans_turn_your_profile_pic_into_an_animated_GIF));
            listFistStepsDescriptions.add(resorse.getString(
                    R.string.ans_articles_with_little_lightning_bolt_load_natively_in_facebook_which_typically_means_they_load_faster_with_fewer_ads));
            listFistStepsDescriptions.add(resorse.getString(
                    R.string.ans_turn_off_autoplaying_videos_in_your_news_feed));
            listFistStepsDescriptions.add(resorse.getString(
                    R.string.ans_select_profiles_and_pages_you_never_want_to_miss_updates_from_in_your_news_feed));
            listFistStepsDescriptions.add(resorse.getString(
                    R.string.ans_know_the_distinction_between_a_friend_and_a_follower_on_facebook));
            listFistStepsDescriptions.add(resorse.getString(
                    R.string.ans_see_what_your_profile_looks_like_to_the_public_and_individual_friends));
            listFistStepsDescriptions.add(resorse.getString(
                    R.string.ans_when_you_share_a_post_you_can_choose_to_hide_it_from_specific_people));
            listFistStepsDescriptions.add(resorse.getString(
                    R.string.ans_hide_your_list_of_friends_from_everyone_but_you));
            listFistStepsDescriptions.add(resorse.getString(
                    R.string.ans_block_people_from_being_able_to_contact_you));


        // An existing adapter only needs a change notification; otherwise the adapter is built
        // once from the two lists.
        if (adapterFirstSteps != null){
            adapterFirstSteps.notifyDataSetChanged();
            listViewFirstSteps.deferNotifyDataSetChanged();
        }else{
            adapterFirstSteps = new AdapterFistSteps(getContext(),listFirstStepsHeadings,
                    listFistStepsDescriptions);
        }
        // Needed on both branches because a newly inflated ListView starts with no adapter, even
        // when the fragment already has one.
        listViewFirstSteps.setAdapter(adapterFirstSteps);

    }
}
