/*
 * Starts DescriptionFacebookListActivity with a hand-made intent and checks that its two text
 * views show the title and description extras unchanged.
 */
package com.lanvolia.fbguideforstalker.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lanvolia.fbguideforstalker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DescriptionFacebookListActivityTest {

    @Test
    public void showsTitleAndDescriptionExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DescriptionFacebookListActivity.class)
                .putExtra("title", "Privacy")
                .putExtra("description", "Who can see your posts");
        // setup takes the activity through create, start and resume, so onCreate has already
        // filled the views.
        Activity activity = Robolectric.buildActivity(DescriptionFacebookListActivity.class, intent).setup().get();
        // The texts are compared as strings, since getText returns a CharSequence.
        assertEquals("Privacy", ((TextView) activity.findViewById(R.id.tvDescriptionTitle)).getText().toString());
        assertEquals("Who can see your posts", ((TextView) activity.findViewById(R.id.tvDescription)).getText().toString());
    }
}
