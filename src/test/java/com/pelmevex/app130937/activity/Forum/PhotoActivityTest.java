/*
 * Checks PhotoActivity against the Pictures provider. With c.jpg already in the shared selection
 * and a limit of two, the picker must count the existing pick and accept only one more tap. On
 * done it must leave the selection as the old path followed by the new one, return RESULT_OK and
 * finish.
 */
package com.pelmevex.app130937.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.activity.photo.PhotoActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The forum's picker: it starts from the selection, stops at PHOTO_NUM and leaves what was picked in the selection. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Test
    public void picksUpToTheLimitIntoTheSelection() {
        Application app = RuntimeEnvironment.getApplication();
        ForumSite.Pictures.paths = new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"};
        Robolectric.buildContentProvider(ForumSite.Pictures.class).create("media");
        // The selection is a static list on MyApplication, so it is cleared before seeding; the
        // test resets nothing afterwards.
        MyApplication.getmSeletedImg().clear();
        MyApplication.getmSeletedImg().add("/sdcard/c.jpg");

        ActivityController<PhotoActivity> controller = Robolectric.buildActivity(PhotoActivity.class,
                new Intent(app, PhotoActivity.class).putExtra("PHOTO_NUM", 2)).setup();
        PhotoActivity activity = controller.get();
        GridView grid = findGrid(activity);
        grid.performItemClick(null, 0, 0);
        // a.jpg at position 0 brings the count to the limit with the preselected c.jpg, so the tap
        // on b.jpg at position 1 is refused and the label stays at 2 of 2.
        grid.performItemClick(null, 1, 1);
        assertEquals("完成(2/2)", activity.done.getText().toString());

        activity.done.performClick();
        assertEquals(Arrays.asList("/sdcard/c.jpg", "/sdcard/a.jpg"), MyApplication.getmSeletedImg());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /**
     * The grid is taken as the second child of done's parent, so this depends on the layout's
     * child order.
     */
    private static GridView findGrid(PhotoActivity activity) {
        android.view.ViewGroup root = (android.view.ViewGroup) activity.done.getParent();
        return (GridView) root.getChildAt(1);
    }
}
