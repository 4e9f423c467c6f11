package com.pelmevex.app130937.activity.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.wangjing.utilslibrary.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The chat's photos, one page each (PhotoSeeAndSaveChatAdapter), opened at the tapped one with
 * "n/total" above: a long press offers to save the photo (its original when there is one), the
 * original of a preview can be downloaded from its page's bar, and a tap closes the viewer.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {

    ViewPager viewPager;
    TextView indexView;
    List<PhotoPreviewEntity> photos;

    /** Told by the photo pages of a tap (message 1203): the viewer closes. */
    public static class ChatPhotoHandler extends Handler {
        private final WeakReference<Activity> screen;

        public ChatPhotoHandler(Activity screen) {
            super(Looper.getMainLooper());
            this.screen = new WeakReference<>(screen);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = screen.get();
            if (msg.what == 1203 && activity != null && !activity.isFinishing()) {
                activity.finish();
            }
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
        setContentView(R.layout.activity_photo_see_and_save_chat);
        viewPager = findViewById(R.id.view_pager);
        indexView = findViewById(R.id.tv_index);
        photos = JSON.parseArray(getIntent().getStringExtra("photos"), PhotoPreviewEntity.class);
        for (PhotoPreviewEntity photo : photos) {
            // what a long press saves: the original when there is one
            if (photo.getDownLoadPic() == null) {
                photo.setDownLoadPic(StringUtils.isEmpty(photo.big_src) ? photo.src : photo.big_src);
            }
        }
        viewPager.setAdapter(new PhotoSeeAndSaveChatAdapter(this, photos, new ChatPhotoHandler(this)));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int position) {
        indexView.setText((position + 1) + "/" + photos.size());
    }
}
