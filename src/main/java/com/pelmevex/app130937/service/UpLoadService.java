package com.pelmevex.app130937.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.entity.forum.ForumQiNiuKeyEntity;
import com.pelmevex.app130937.event.forum.ForumEvent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.wangjing.dbhelper.model.AddImgTextEntity;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import account.UserSession;

/**
 * Uploads the pictures of a forum text being sent to the storage host (Qiniu). Type 11: the
 * paragraphs in MyApplication.getForumPTList(), each picture of paragraph i (its local path; "add"
 * tiles skipped). Each stored picture is posted on the bus as a "qiniu_image_key" ForumEvent with
 * the name it was stored under and i as its position; a picture that cannot be sent posts one
 * "comment_image_fail" and ends the run. The service stops itself when the run ends.
 */
public class UpLoadService extends Service {

    public static final int TYPE_FORUM_IMAGES = 11;

    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getIntExtra("type", 0) == TYPE_FORUM_IMAGES) {
            List<ForumQiNiuKeyEntity> pictures = new ArrayList<>();
            List<AddImgTextEntity> paragraphs = MyApplication.getForumPTList();
            for (int i = 0; i < paragraphs.size(); i++) {
                for (ForumQiNiuKeyEntity image : paragraphs.get(i).getImagePath()) {
                    if (!"add".equals(image.getUrl())) {
                        ForumQiNiuKeyEntity picture = new ForumQiNiuKeyEntity();
                        picture.setUrl(image.getUrl());
                        picture.setPosition(i);
                        pictures.add(picture);
                    }
                }
            }
            uploadFrom(0, pictures, startId);
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /** Uploads the pictures one after another from index. */
    private void uploadFrom(final int index, final List<ForumQiNiuKeyEntity> pictures, final int startId) {
        if (index == pictures.size()) {
            stopSelf(startId);
            return;
        }
        final ForumQiNiuKeyEntity picture = pictures.get(index);
        String path = picture.getUrl();
        String extension = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.')) : ".jpg";
        String key = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + "_"
                + UserSession.getInstance().getUid() + "_" + System.currentTimeMillis() + "_" + index + extension;
        new UploadManager(new Configuration.Builder().connectTimeout(10).responseTimeout(60).build())
                .put(path, key, "", new UpCompletionHandler() {
                    @Override
                    public void complete(String uploadKey, final ResponseInfo info, final JSONObject response) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!info.isOK()) {
                                    MyApplication.getBus().post(new ForumEvent("comment_image_fail", null));
                                    stopSelf(startId);
                                    return;
                                }
                                ForumQiNiuKeyEntity stored = new ForumQiNiuKeyEntity();
                                stored.setUrl(response.optString("name"));
                                stored.setPosition(picture.getPosition());
                                MyApplication.getBus().post(new ForumEvent("qiniu_image_key", stored));
                                uploadFrom(index + 1, pictures, startId);
                            }
                        });
                    }
                }, null);
    }
}
