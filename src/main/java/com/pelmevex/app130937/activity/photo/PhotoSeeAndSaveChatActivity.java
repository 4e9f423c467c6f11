package com.pelmevex.app130937.activity.photo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.cyrofen.base.base.BaseActivity;

/**
 * Minimal screen: the app's screen map names it; its own issue brings its whole job. It holds only
 * what present code calls.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {

    /** Told by the photo pages when a photo was saved (message 1203). */
    public static class ChatPhotoHandler extends Handler {
        public ChatPhotoHandler() {
            super(Looper.getMainLooper());
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
