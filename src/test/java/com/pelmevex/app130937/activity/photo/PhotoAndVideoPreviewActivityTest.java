/*
 * Opens the preview through navToActivity from a plain host activity, passing one image entry and
 * one video entry and starting at index 1. The screen is then built from the intent that
 * navToActivity started. Each press of delete must report the shown index to the callback and drop
 * that page. Deleting the only remaining page finishes the screen.
 */
package com.pelmevex.app130937.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.video.VideoPlayView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The preview of picked files: a photo page and a video page; deleting tells the picker which one, the last one closes it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAndVideoPreviewActivityTest {

    /**
     * Builds an entry from a path and a type; the test uses 0 for the picture and 1 for the video.
     */
    private static FileEntity file(String path, int type) {
        FileEntity file = new FileEntity();
        file.setPath(path);
        file.setType(type);
        return file;
    }

    @Test
    public void deletingAPageTellsThePickerAndTheLastOneCloses() {
        // List.of cannot be changed, so it is copied into an ArrayList to give the screen a
        // mutable list.
        List<FileEntity> files = new ArrayList<>(List.of(file("/sdcard/a.jpg", 0), file("/sdcard/b.mp4", 1)));
        List<Integer> deleted = new ArrayList<>();
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting at position 1, the video, makes the counter read 2/2 and makes the first
        // deletion report index 1.
        PhotoAndVideoPreviewActivity.navToActivity(picker, files, 1, deleted::add);
        // Under Robolectric the start is only recorded, so the screen is built from the recorded
        // intent by hand.
        Intent intent = shadowOf(picker).getNextStartedActivity();
        PhotoAndVideoPreviewActivity screen = Robolectric.buildActivity(PhotoAndVideoPreviewActivity.class, intent).setup().get();
        TextView counter = screen.findViewById(R.id.tv_select);
        assertEquals("2/2", counter.getText().toString());
        assertTrue(screen.adapter.viewList.get(1) instanceof VideoPlayView);

        screen.findViewById(R.id.btn_del).performClick();
        // Runs posted work so the counter and the adapter reflect the removal before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), deleted);
        assertEquals("1/1", counter.getText().toString());
        assertEquals(1, screen.adapter.getCount());

        // After the first deletion only index 0 is left, so the callback receives 0 and the screen
        // finishes without any idling.
        screen.findViewById(R.id.btn_del).performClick();
        assertEquals(List.of(1, 0), deleted);
        assertTrue(screen.isFinishing());
    }
}
