/*
 * Saves a file through the video-saving dialog and checks where the copy lands and which toast
 * appears. saveAndWait shows the dialog, sets the path, taps save and then polls up to 100 times
 * with a 50 ms sleep, about five seconds, idling the main looper each time so that results posted
 * there can close the dialog. The success test compares the copy byte for byte with its source;
 * the failure test points at a file that does not exist.
 */
package com.pelmevex.app130937.wedgit.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Saving a video from the bottom sheet copies it into the movies folder, then the sheet closes; a missing file reports failure. */
@RunWith(RobolectricTestRunner.class)
public class SaveVideoDialogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void saveAndWait(SaveVideoDialog dialog, String path) throws InterruptedException {
        dialog.show();
        dialog.setPath(path);
        dialog.saveButton.performClick();
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The dialog must close in both the success case and the failure case before the wait runs
        // out.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void videoIsCopiedIntoMoviesFolder() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File video = folder.newFile("clip.mp4");
        // The 20000 bytes hold i modulo 256, cast to a byte, so a truncated or reordered copy
        // fails the array comparison.
        byte[] bytes = new byte[20000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        Files.write(video.toPath(), bytes);

        saveAndWait(new SaveVideoDialog(activity), video.getPath());

        // The saved file's name is not checked, only that the movies folder holds exactly one file
        // and that its contents match.
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(bytes, Files.readAllBytes(saved[0].toPath()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingVideoReportsFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The path lies inside the temporary folder, but the file is never created.
        saveAndWait(new SaveVideoDialog(activity), new File(folder.getRoot(), "gone.mp4").getPath());

        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
