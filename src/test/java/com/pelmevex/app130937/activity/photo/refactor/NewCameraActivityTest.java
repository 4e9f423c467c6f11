/*
 * Starts the camera activity with no extras and lays out the filter row at 720x200 by hand so its
 * items exist. It clicks the item labelled 清新 and checks the description shows the same name.
 * Pressing record must show the hint that no camera is available, and back must finish the
 * activity.
 */
package com.pelmevex.app130937.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app130937.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's camera: a filter from the row is shown by name; recording says there is no camera; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class NewCameraActivityTest {

    /**
     * Reads a TextView's text by id; the cast fails if the view with that id is another type.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aFilterIsChosenRecordingFindsNoCameraAndBackCloses() {
        NewCameraActivity screen = Robolectric.buildActivity(NewCameraActivity.class).setup().get();
        ViewGroup row = screen.findViewById(R.id.recyclerView_filter);
        // Without a measure and layout pass the row has no child views to search, so it is given
        // an exact 720x200 size.
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 720, 200);
        View fresh = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            // contentEquals compares with the label's CharSequence directly; if no item matches,
            // fresh stays null and the click below throws.
            if ("清新".contentEquals(((TextView) row.getChildAt(i).findViewById(R.id.tv_filter)).getText())) {
                fresh = row.getChildAt(i);
            }
        }
        fresh.performClick();
        // The description is looked up from the decor view, so it is found wherever it sits in the
        // window.
        assertEquals("清新", text(screen.getWindow().getDecorView(), R.id.tv_filter_desc));

        screen.findViewById(R.id.recordButton).performClick();
        assertEquals("没有可用的相机", text(screen.getWindow().getDecorView(), R.id.tv_record_hint));

        screen.findViewById(R.id.rl_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
