package com.pelmevex.app130937.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.alibaba.fastjson.JSON;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import java.util.List;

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

    /** Opens the chat photos at position. */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean canSave) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra("photos", JSON.toJSONString(photos));
        intent.putExtra("position", position);
        intent.putExtra("canSave", canSave);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
