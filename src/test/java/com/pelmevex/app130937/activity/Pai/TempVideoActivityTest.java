/*
 * Runs TempVideoActivity under Robolectric with AppConfig.SAVE_VIDEO_PATH pointed at a temporary
 * folder, so the screen lists only the files the test creates there. The test makes two .mp4 files
 * with distinct modification times and one text file, then counts the adapter's rows. It turns on
 * edit mode with the toolbar's right button and taps the first video row to delete it. The layout
 * helper runs after each state change, because RecyclerView makes view holders only once it has
 * been measured and laid out.
 */
package com.pelmevex.app130937.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;

import config.AppConfig;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The temp video list: the recorded .mp4 files under a header, and in edit mode a tapped one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class TempVideoActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsRecordedVideosAndDeletesOneInEditMode() throws Exception {
        // Set before the activity is built so the screen reads this folder; the TemporaryFolder
        // rule removes the folder after the test.
        AppConfig.SAVE_VIDEO_PATH = folder.getRoot() + "/";
        File older = folder.newFile("a.mp4");
        // At 1,000,000 ms against 2,000,000 ms, b.mp4 is the newer file, and the later check that
        // position 1 shows b.mp4 proves the list puts it first.
        older.setLastModified(1_000_000L);
        File newer = folder.newFile("b.mp4");
        newer.setLastModified(2_000_000L);
        // A file that is not .mp4, expected to stay out of the list.
        folder.newFile("notes.txt");

        TempVideoActivity activity = Robolectric.buildActivity(TempVideoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layout(list);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Three rows are the header plus the two .mp4 files, so notes.txt was skipped.
        assertEquals(3, adapter.getItemCount());
        // View type 3 at position 0 is the header row.
        assertEquals(3, adapter.getItemViewType(0));

        TextView edit = activity.findViewById(R.id.tool_right);
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        // Laying out again rebinds the rows so they show their edit-mode text.
        layout(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertEquals("删除 b.mp4", ((TextView) first.itemView).getText().toString());
        first.itemView.performClick();

        // One tap removes both the file on disk and its row, so the count goes from 3 to 2.
        assertFalse(newer.exists());
        assertEquals(2, adapter.getItemCount());
    }

    private static void layout(RecyclerView list) {
        // Idling the main looper runs posted work such as adapter updates before the list is
        // measured.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Exact 1080x1920 specs give the list a fixed size, so it creates child views for the
        // visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
