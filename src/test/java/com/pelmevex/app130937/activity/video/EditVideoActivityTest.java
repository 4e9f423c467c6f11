/*
 * Robolectric's MediaStore thumbnail stub is set to a 320x180 bitmap, and the screen sizes the
 * clip from it. A FileEntity with a path, video id 7 and a duration is passed as the video extra.
 * Once the commit button has a listener, clicking it must finish the screen and start
 * PaiPublishActivity. That intent must carry a path under VIDEO_CROP_DIR starting with crop_, the
 * thumbnail's size and the video id. Without the extra, the screen finishes during setup.
 */
package com.pelmevex.app130937.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiPublishActivity;
import com.pelmevex.app130937.entity.photo.FileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaStore;

import config.AppConfig;
import server.SignedIn;

/** Trimming a picked video: the screen sizes the clip from its thumbnail, and finishing hands the cut on to publishing. */
@RunWith(RobolectricTestRunner.class)
public class EditVideoActivityTest {

    @Test
    public void finishingTheTrimHandsTheClipToThePublishScreen() throws Exception {
        // Thumbnails come from this stub, so 320 and 180 are the width and height the publish
        // intent must carry.
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        FileEntity video = new FileEntity();
        video.setPath("/sdcard/DCIM/clip.mp4");
        video.setVideoId(7);
        video.setDuration(20000);
        EditVideoActivity screen = Robolectric.buildActivity(EditVideoActivity.class,
                new Intent().putExtra("video", video)).setup().get();
        // The commit listener is attached after setup returns, so an earlier click would do
        // nothing.
        SignedIn.waitUntil(() -> screen.findViewById(R.id.btn_commit).hasOnClickListeners());

        screen.findViewById(R.id.btn_commit).performClick();
        // Finishing follows the commit asynchronously, so the test waits for it before reading the
        // started intent.
        SignedIn.waitUntil(screen::isFinishing);
        Intent publish = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertTrue(publish.getStringExtra("path").startsWith(AppConfig.VIDEO_CROP_DIR + "crop_"));
        assertEquals(320, publish.getIntExtra("width", 0));
        assertEquals(180, publish.getIntExtra("height", 0));
        assertEquals(7, publish.getIntExtra("video_id", 0));
    }

    @Test
    public void withoutAVideoTheScreenCloses() {
        EditVideoActivity screen = Robolectric.buildActivity(EditVideoActivity.class, new Intent()).setup().get();
        // A missing video extra is enough to close the screen during setup.
        assertTrue(screen.isFinishing());
    }
}
