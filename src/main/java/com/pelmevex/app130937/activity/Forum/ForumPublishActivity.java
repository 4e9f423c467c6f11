package com.pelmevex.app130937.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.adapter.ForumPublishPhotoAdapter;
import com.pelmevex.app130937.entity.AttachesEntity;
import com.pelmevex.app130937.entity.forum.ForumQiNiuKeyEntity;
import com.pelmevex.app130937.event.forum.ForumEvent;
import com.pelmevex.app130937.service.UpLoadService;
import com.wangjing.dbhelper.model.AddImgTextEntity;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import forumevent.RefreshEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * The thread editor (extras fid: the board, as text or a number; fname: its name; type_id: the
 * theme type chosen on the board; tab_id: the board's page it came from): a title, the text and
 * up to nine photos (the photo grid: ForumPublishPhotoAdapter, picked in PhotoActivity into
 * MyApplication's selection), published into the board (ForumService.publishThread). The photos
 * are first uploaded by UpLoadService (type 11), which hears them back one by one on the bus; the
 * thread then goes out with the names they were stored under. The screen closes once the server
 * took the thread, and the board's page it came from reloads (forumevent.RefreshEvent) to list it.
 */
public class ForumPublishActivity extends BaseActivity {

    /** The request code of the photo grid's picker and preview. */
    public static final int REQUEST_CODE_PHOTO = 520;
    private static final int MAX_PHOTOS = 9;

    TextView tvForumName;
    EditText etTitle;
    EditText etContent;
    Button btnPublish;
    RecyclerView rvPhotos;
    String fid;
    int typeId;
    /** The grid's tiles (the photos' local paths, then "add") and one attach per photo. */
    final List<String> photoPaths = new ArrayList<>();
    final List<AttachesEntity> attaches = new ArrayList<>();
    ForumPublishPhotoAdapter photoAdapter;
    /** The names of the photos stored so far in this publish, in the order they were sent. */
    private final List<String> uploadedNames = new ArrayList<>();
    private int photosToUpload;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish);
        setTitle(R.string.forum_plate_publish);
        tvForumName = findViewById(R.id.tv_forum_name);
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        btnPublish = findViewById(R.id.btn_publish);
        rvPhotos = findViewById(R.id.rv_photos);
        Object fidExtra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("fid");
        fid = fidExtra == null ? "" : String.valueOf(fidExtra);
        typeId = getIntent().getIntExtra("type_id", 0);
        String forumName = getIntent().getStringExtra("fname");
        tvForumName.setText(TextUtils.isEmpty(forumName) ? "" : forumName);
        // a new thread starts with no photos picked
        MyApplication.getmSeletedImg().clear();
        photoAdapter = new ForumPublishPhotoAdapter(this, photoPaths, attaches);
        photoAdapter.ensureAddItem();
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
        rvPhotos.setAdapter(photoAdapter);
        MyApplication.getBus().register(this);
        btnPublish.setOnClickListener(v -> publish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PHOTO) {
            return;
        }
        // the picker and the preview leave the photos in MyApplication's selection
        photoPaths.clear();
        attaches.clear();
        for (String path : MyApplication.getmSeletedImg()) {
            photoPaths.add(path);
            AttachesEntity attach = new AttachesEntity();
            attach.setUrl(path);
            attaches.add(attach);
        }
        if (attaches.size() < MAX_PHOTOS) {
            photoAdapter.ensureAddItem();
        }
        photoAdapter.notifyDataSetChanged();
    }

    private void publish() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (title.isEmpty()) {
            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.isEmpty()) {
            Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        btnPublish.setEnabled(false);
        uploadedNames.clear();
        photosToUpload = attaches.size();
        if (photosToUpload == 0) {
            send(null);
            return;
        }
        AddImgTextEntity paragraph = new AddImgTextEntity();
        paragraph.setInputContent(content);
        for (AttachesEntity attach : attaches) {
            ForumQiNiuKeyEntity image = new ForumQiNiuKeyEntity();
            image.setUrl(attach.getUrl());
            paragraph.addImage(image);
        }
        MyApplication.getForumPTList().clear();
        MyApplication.getForumPTList().add(paragraph);
        Intent upload = new Intent(mContext, UpLoadService.class);
        upload.putExtra("type", UpLoadService.TYPE_FORUM_IMAGES);
        startService(upload);
    }

    /** The photos' uploads: the thread goes out once each photo is stored. */
    public void onEvent(ForumEvent event) {
        if (photosToUpload == 0) {
            return;
        }
        if ("qiniu_image_key".equals(event.getType())) {
            uploadedNames.add(event.getQiNiuKeyEntity().getUrl());
            if (uploadedNames.size() == photosToUpload) {
                send(JSON.toJSONString(uploadedNames));
            }
        } else if ("comment_image_fail".equals(event.getType())) {
            photosToUpload = 0;
            btnPublish.setEnabled(true);
            Toast.makeText(mContext, R.string.forum_publish_photo_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void send(String attachNames) {
        photosToUpload = 0;
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        ApiClient.getInstance().create(ForumService.class).publishThread(fid, typeId, title, content, attachNames)
                .enqueue(new ApiCallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onAfter() {
                        btnPublish.setEnabled(true);
                    }

                    @Override
                    public void onSuc(BaseEntity<JSONObject> result) {
                        MyApplication.getmSeletedImg().clear();
                        Toast.makeText(mContext, R.string.forum_publish_done, Toast.LENGTH_SHORT).show();
                        RefreshEvent refresh = new RefreshEvent(0);
                        refresh.tabId = getIntent().getIntExtra("tab_id", 0);
                        MyApplication.getBus().post(refresh);
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<JSONObject> result, int ret) {
                        // A refusal with a text is already shown by the app's error handler.
                        if (TextUtils.isEmpty(result.getText())) {
                            Toast.makeText(mContext, "发布失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
                        Toast.makeText(mContext, "发布失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
