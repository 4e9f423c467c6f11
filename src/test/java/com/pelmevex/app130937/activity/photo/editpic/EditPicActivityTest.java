/*
 * Opens EditPicActivity on a 200x200 blue PNG through the path extra and switches to doodle mode.
 * Synthetic touches then draw a horizontal stroke across the middle of the IMGView, and the
 * rendered bitmap must differ from before and be white at the centre. Saving is started from the
 * finish text while the main looper is polled until a static listener receives the saved path. The
 * written file must have full red at the centre and almost none near the top. Undo must then bring
 * the view's bitmap back to its state before the stroke.
 */
package com.pelmevex.app130937.activity.photo.editpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.os.Looper;
import android.view.MotionEvent;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.photo.editpic.core.IMGView;
import com.pelmevex.app130937.databinding.ActivityEditPicBinding;
import com.wangjing.utilslibrary.LoginStateUtil;

import config.AppConfig;
import imageutil.BitmapUtils;
import listener.ListenerHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/** The picture editor: a doodle stroke draws on the picture, saving writes the drawn picture, undo takes the stroke back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPicActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Uses the current uptime for both the down time and the event time, and recycles the event
     * after dispatch so it goes back to the MotionEvent pool.
     */
    private static void touch(IMGView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void doodleStrokeIsDrawnSavedAndUndone() throws Exception {
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = folder.newFile("picture.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPicActivity.class)
                .putExtra("path", file.getAbsolutePath());
        EditPicActivity activity = Robolectric.buildActivity(EditPicActivity.class, intent).setup().get();
        ActivityEditPicBinding binding = activity.getBinding();
        IMGView view = binding.imgView;
        // This render from before any edit is the reference for both the stroke check and the undo
        // check.
        Bitmap before = view.saveBitmap();

        // Switches the editor to doodle mode before the touches are sent.
        binding.tuya.performClick();
        // The stroke runs from a quarter to three quarters of the width along the vertical middle,
        // crossing the centre where pixel 100,100 is checked.
        float y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 4f, y);
        touch(view, MotionEvent.ACTION_MOVE, view.getWidth() * 3 / 4f, y);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() * 3 / 4f, y);
        Bitmap drawn = view.saveBitmap();
        assertFalse(drawn.sameAs(before));
        assertEquals(Color.WHITE, drawn.getPixel(100, 100));

        // Both are set before the click, so the save runs with login state initialised and writes
        // under the temporary folder.
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        AppConfig.SAVE_IMAGE_DIR = folder.getRoot() + "/";
        AtomicReference<String> saved = new AtomicReference<>();
        // dataListener is a static field; the saved file's path arrives through it, possibly after
        // background work, which is why the loop below polls.
        ListenerHolder.Listener.dataListener = saved::set;
        activity.findViewById(R.id.tv_last_finish).performClick();
        // Up to 100 rounds of 50 ms; if no path arrives, saved stays null and decoding fails.
        for (int i = 0; i < 100 && saved.get() == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap written = BitmapUtils.decodeBitmap(saved.get(), 1024, 1024);
        // Blue has no red, so full red at the centre shows the white stroke reached the file,
        // while y=20 lies outside the stroke and keeps red near 0, within 8.
        assertEquals(0xFF, Color.red(written.getPixel(100, 100)));
        assertEquals(0, Color.red(written.getPixel(100, 20)), 8);

        binding.btnUndo.performClick();
        // Undo is checked on the view's render, not on the file already written.
        assertTrue(view.saveBitmap().sameAs(before));
    }
}
