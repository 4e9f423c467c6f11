package com.pelmevex.app130937.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.pelmevex.app130937.MyApplication;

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
        Robolectric.buildContentProvider(Pictures.class).create("media");
        MyApplication.getmSeletedImg().clear();
        MyApplication.getmSeletedImg().add("/sdcard/c.jpg");

        ActivityController<PhotoActivity> controller = Robolectric.buildActivity(PhotoActivity.class,
                new Intent(app, PhotoActivity.class).putExtra("PHOTO_NUM", 2)).setup();
        PhotoActivity activity = controller.get();
        GridView grid = findGrid(activity);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        assertEquals("完成(2/2)", activity.done.getText().toString());

        activity.done.performClick();
        assertEquals(Arrays.asList("/sdcard/c.jpg", "/sdcard/a.jpg"), MyApplication.getmSeletedImg());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** The device's pictures, as MediaStore lists them. */
    public static class Pictures extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor pictures = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")) {
                pictures.addRow(new Object[]{path});
            }
            return pictures;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static GridView findGrid(PhotoActivity activity) {
        android.view.ViewGroup root = (android.view.ViewGroup) activity.done.getParent();
        return (GridView) root.getChildAt(1);
    }
}
