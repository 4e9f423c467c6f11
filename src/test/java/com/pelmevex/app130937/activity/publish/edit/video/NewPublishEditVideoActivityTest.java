/*
 * Before each test the login state is initialised and a fresh activity is built with only a source
 * video path. The test opens the filter sheet, which hides the next-step button, lays out the
 * sheet's list by hand, picks 暖阳 and checks the description. Dismissing the sheet brings the
 * button back. Calling switchFilter(1) on the presenter must move to 甜美. The cover sheet is then
 * opened and the view described as 封面3 is clicked. The next step must start PaiPublishActivity
 * with the same path in the path extra and finish the screen. Views inside the sheets are found by
 * recursive search from their decor views.
 */
package com.pelmevex.app130937.activity.publish.edit.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiPublishActivity;
import com.pelmevex.app130937.wedgit.camera.cover.SelectCoverBottomSheetDialog;
import com.pelmevex.app130937.wedgit.camera.filter.ChooseFilterBottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.wangjing.utilslibrary.LoginStateUtil;

/** Editing a recorded video: a filter chosen from the sheet, a cover frame, and the next step hands the video on. */
@RunWith(RobolectricTestRunner.class)
public class NewPublishEditVideoActivityTest {

    /**
     * Rebuilt by open() before every test, so no screen state carries over between tests.
     */
    private NewPublishEditVideoActivity screen;

    @Before
    public void open() {
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("video_origin_path", "/sdcard/DCIM/clip.mp4");
        screen = Robolectric.buildActivity(NewPublishEditVideoActivity.class, intent).setup().get();
    }

    /**
     * Checks only direct children and matches the first whose tv_filter label equals the text,
     * skipping children without that label. It returns null when none matches, so a missing filter
     * shows up as a NullPointerException at the click.
     */
    private static View childWithText(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            TextView label = parent.getChildAt(i).findViewById(R.id.tv_filter);
            if (label != null && text.contentEquals(label.getText())) {
                return parent.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aFilterAndACoverAreChosenAndTheNextStepHandsTheVideoOn() {
        screen.findViewById(R.id.ll_filter).performClick();
        ChooseFilterBottomSheetDialog filters = screen.filterDialog;
        assertTrue(filters.isShowing());
        // While the filter sheet shows, the next-step button is gone; it returns only after
        // dismissal and an idle of the looper.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_next_step).getVisibility());
        // The sheet's content lives in its own window, so the list is searched from that window's
        // decor view rather than the activity's.
        RecyclerView row = findRecycler((ViewGroup) filters.getWindow().getDecorView());
        // A RecyclerView creates its item views only during layout, so it is given an exact
        // 720x300 size before its children are searched.
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 720, 300);
        childWithText(row, "暖阳").performClick();
        assertEquals("暖阳", ((TextView) screen.findViewById(R.id.tv_filter_desc)).getText().toString());
        filters.dismiss();
        // Runs the work posted by the dismissal so the button's visibility is restored before it
        // is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_next_step).getVisibility());

        // a swipe moves on to the next filter
        screen.presenter.switchFilter(1);
        // One step forward from 暖阳 gives 甜美 in the filter order the screen uses.
        assertEquals("甜美", ((TextView) screen.findViewById(R.id.tv_filter_desc)).getText().toString());

        screen.findViewById(R.id.ll_cover).performClick();
        SelectCoverBottomSheetDialog cover = screen.coverDialog;
        assertTrue(cover.isShowing());
        // The cover frame is found by its content description from the cover sheet's own window.
        View third = findByDescription((ViewGroup) cover.getWindow().getDecorView(), "封面3");
        third.performClick();
        cover.dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        screen.findViewById(R.id.btn_next_step).performClick();
        // Reads the intent the screen started when the next step was clicked.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/clip.mp4", next.getStringExtra("path"));
        assertTrue(screen.isFinishing());
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null if the tree
     * has none.
     */
    private static RecyclerView findRecycler(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecycler((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order; a null description is compared as an empty string, so
     * such views never match a non-empty description, and a group is tested before its children.
     */
    private static View findByDescription(ViewGroup group, String description) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (description.contentEquals(child.getContentDescription() == null ? "" : child.getContentDescription())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findByDescription((ViewGroup) child, description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
