/*
 * Writes a 600x400 solid blue PNG into a temporary folder and points the crop output directory at
 * that folder. It then registers a result listener on the picker and adds the file to the picker's
 * selected media. Next it starts the crop activity under Robolectric with the media permissions
 * granted and confirms the storage permission dialog. It takes the layout's own clip as the
 * expected crop and presses OK. The listener must then hold a crop path inside the output
 * directory whose decoded image has the clip's size and is still blue at its centre.
 */
package com.pelmevex.app130937.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.Intent;

import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.pelmevex.app130937.R;

import config.AppConfig;
import imageutil.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;

/** The crop screen: the picked picture is cropped to the frame and the crop's file handed back to the picker's listener. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewCropImageActivityTest {
    /**
     * A fresh folder is made for each test and deleted after it, so neither the source picture nor
     * the crop output outlives the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pickedPictureIsCroppedAndSaved() throws Exception {
        // The picture is a uniform colour, so any region the crop frame covers is blue and the
        // centre check holds wherever the frame lands.
        Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = folder.newFile("picture.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // IMAGE_DIR is a static field, set before the activity opens; with its trailing slash, the
        // later startsWith check proves the crop was written inside crop/.
        AppConfig.IMAGE_DIR = folder.getRoot() + "/crop/";
        AtomicReference<List<FileEntity>> result = new AtomicReference<>();
        // The listener just stores the list it is handed; the first entry's crop path is read once
        // OK has been pressed.
        PictureSelector.create().forResult(result::set);
        FileEntity picked = new FileEntity();
        picked.setPath(file.getAbsolutePath());
        // The picked file reaches the activity only through this shared list, because the intent
        // built below carries no extras.
        PictureSelector.getInstance().selectedMedia.add(picked);

        Application app = RuntimeEnvironment.getApplication();
        // Granting these before the activity starts means permission checks made during setup
        // pass.
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        NewCropImageActivity activity = Robolectric.buildActivity(NewCropImageActivity.class,
                new Intent(app, NewCropImageActivity.class)).setup().get();
        // The cast fails the test if the most recent dialog is of another type; the click runs the
        // dialog's confirm handler.
        StoragePermissionDialog dialog = (StoragePermissionDialog) ShadowDialog.getLatestDialog();
        dialog.confirmButton.performClick();
        // This clip is the reference for the saved file's width and height.
        Bitmap crop = activity.mClipImageLayout.clip();

        // The listener is expected to be called synchronously by the click, since the result is
        // read on the next line without idling the looper.
        activity.findViewById(R.id.btn_ok).performClick();
        String saved = result.get().get(0).getCropPath();
        assertTrue(saved.startsWith(AppConfig.IMAGE_DIR));
        Bitmap written = BitmapUtils.decodeBitmap(saved, 4096, 4096);
        assertEquals(crop.getWidth(), written.getWidth());
        assertEquals(crop.getHeight(), written.getHeight());
        // The blue channel at the centre must be 255 within a delta of 8, which allows small
        // changes from re-encoding.
        assertEquals(0xFF, Color.blue(written.getPixel(written.getWidth() / 2, written.getHeight() / 2)), 8);
    }
}
