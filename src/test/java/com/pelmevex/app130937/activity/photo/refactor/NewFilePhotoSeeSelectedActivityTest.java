/*
 * Builds the activity with no extras and checks that rl_finish finishes it; completing setup shows
 * the bound layout inflated.
 */
package com.pelmevex.app130937.activity.photo.refactor;

import static org.junit.Assert.assertTrue;

import com.pelmevex.app130937.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen map's file-photo preview is laid out by FilePhotoSeeSelectedActivity's binding; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class NewFilePhotoSeeSelectedActivityTest {

    @Test
    public void thePreviewIsBoundAndBackClosesIt() {
        NewFilePhotoSeeSelectedActivity screen = Robolectric.buildActivity(NewFilePhotoSeeSelectedActivity.class).setup().get();
        // performClick runs the listener synchronously, so isFinishing is already true on the next
        // line.
        screen.findViewById(R.id.rl_finish).performClick();
        assertTrue(screen.isFinishing());
    }
}
