package com.pelmevex.app130937.activity.Pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.activeandroid.LocalRows;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.Pai_PublishSuccessEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.PaiNetFileEntity;
import com.pelmevex.app130937.entity.pai.Pai_PublishEntity;
import com.pelmevex.app130937.entity.pai.Pai_Publish_ImagesEntity;
import com.pelmevex.app130937.entity.pai.Pai_Upload_Parmer_Entity;
import com.pelmevex.app130937.event.RefreshEvent;
import com.pelmevex.app130937.wedgit.listVideo.widget.TextureVideoView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.wangjing.dbhelper.model.PublishVideoEntity;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import account.UserSession;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Publishing a pai: its text (extra content) and the pictures picked before the screen opened
 * (BEFORESELECTLIST; none in text-only mode, long_click_publish_text), or pictures already on the
 * web (NETFILEDATA of type 0, sent by their addresses), or a video, shown in place of the pictures:
 * recorded (origin_path, orientation 1 upright or 2 lying), trimmed (path, width, height) or edited
 * (path), or on the web (NETFILEDATA of type 2). Each picked picture and the video's file is
 * uploaded to the storage host (Qiniu) first; the pai then goes out (side/create) with the names
 * they were stored under, and the Pai square is entered again (enter_after_pai_publish), its new
 * pai on top. A pai with no text, picture or video is refused here; one that cannot be sent is
 * kept on the device as failed, where the Pai square lists it.
 */
public class PaiPublishActivity extends BaseActivity {

    public EditText etContent;
    public TextView tvPictures;
    public TextView tvPublish;
    public TextureVideoView videoView;
    public final List<FileEntity> pictures = new ArrayList<>();
    /** Pictures already on the web (NETFILEDATA of type 0), sent as they are. */
    public final List<String> netPictures = new ArrayList<>();
    /** The video's file, or its address on the web; null without a video. */
    public String videoPath;
    /** The video's width, height and length; it is sent and kept as a copy under its url (video(url)). */
    private final PublishVideoEntity video = new PublishVideoEntity();
    private ProgressDialog progressDialog;

    @Override
    public void setAppTheme() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_publish);
        etContent = findViewById(R.id.et_content);
        tvPictures = findViewById(R.id.tv_pictures);
        tvPublish = findViewById(R.id.tv_publish);
        videoView = findViewById(R.id.video_view);
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
        }
        Object selected = getIntent().getSerializableExtra("BEFORESELECTLIST");
        if (!getIntent().getBooleanExtra("long_click_publish_text", false) && selected instanceof List) {
            pictures.addAll((List<FileEntity>) selected);
        }
        Object netFile = getIntent().getSerializableExtra("NETFILEDATA");
        if (netFile instanceof PaiNetFileEntity && ((PaiNetFileEntity) netFile).type == 0 && ((PaiNetFileEntity) netFile).files != null) {
            netPictures.addAll(((PaiNetFileEntity) netFile).files);
        }
        videoPath = getIntent().hasExtra("origin_path") ? getIntent().getStringExtra("origin_path") : getIntent().getStringExtra("path");
        if (netFile instanceof PaiNetFileEntity && ((PaiNetFileEntity) netFile).type == 2) {
            videoPath = ((PaiNetFileEntity) netFile).video;
        }
        int count = pictures.size() + netPictures.size();
        tvPictures.setVisibility(count == 0 && videoPath == null ? View.GONE : View.VISIBLE);
        tvPictures.setText(getString(R.string.pai_publish_pictures, count));
        if (videoPath != null) {
            measureVideo();
            tvPictures.setText(R.string.pai_publish_video);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(videoPath);
            videoView.start();
        }
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    /**
     * The video's width and height: as handed on (width, height), else as its file tells (turned
     * by its rotation), else the screen's; then turned upright or lying as handed on (orientation).
     * Its length in seconds as its file tells.
     */
    private void measureVideo() {
        int width = getIntent().getIntExtra("width", 0);
        int height = getIntent().getIntExtra("height", 0);
        int seconds = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (!videoPath.contains("://")) {
                retriever.setDataSource(videoPath);
                seconds = number(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION) / 1000;
                if (width == 0 || height == 0) {
                    boolean turned = number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) % 180 != 0;
                    width = number(retriever, turned ? MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT : MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    height = number(retriever, turned ? MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH : MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                }
            }
        } catch (RuntimeException unreadable) {
            // not a video this device reads: its size is not known from the file
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (width == 0 || height == 0) {
            DisplayMetrics screen = getResources().getDisplayMetrics();
            width = screen.widthPixels;
            height = screen.heightPixels;
        }
        int orientation = getIntent().getIntExtra("orientation", 0);
        boolean swap = (orientation == 1 && width > height) || (orientation == 2 && height > width);
        video.setW(String.valueOf(swap ? height : width));
        video.setH(String.valueOf(swap ? width : height));
        video.setTime_length(String.valueOf(seconds));
    }

    private static int number(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        return value == null ? 0 : Integer.parseInt(value);
    }

    /** The video as sent or kept, under url. */
    private PublishVideoEntity video(String url) {
        PublishVideoEntity copy = new PublishVideoEntity();
        copy.setUrl(url);
        copy.setW(video.getW());
        copy.setH(video.getH());
        copy.setTime_length(video.getTime_length());
        return copy;
    }

    private void publish() {
        final String content = etContent.getText().toString().trim();
        if (content.isEmpty() && pictures.isEmpty() && netPictures.isEmpty() && videoPath == null) {
            Toast.makeText(this, R.string.pai_publish_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        tvPublish.setEnabled(false);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.pai_publish_uploading));
        progressDialog.show();
        List<String> files = new ArrayList<>();
        for (FileEntity picture : pictures) {
            files.add(picture.getPath());
        }
        if (videoPath != null && !videoPath.contains("://")) {
            files.add(videoPath);
        }
        uploadFrom(0, files, new ArrayList<String>(), content);
    }

    /**
     * Uploads the files (the pictures, then the video) one after another from index, then
     * publishes with their stored names.
     */
    private void uploadFrom(final int index, final List<String> files, final List<String> names, final String content) {
        if (index == files.size()) {
            send(content, names);
            return;
        }
        String path = files.get(index);
        String extension = path.contains(".") ? path.substring(path.lastIndexOf('.')) : ".jpg";
        String key = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + "_"
                + UserSession.getInstance().getUid() + "_" + System.currentTimeMillis() + "_" + index + extension;
        UploadManager uploadManager = new UploadManager(new Configuration.Builder().connectTimeout(10).responseTimeout(60).build());
        uploadManager.put(path, key, "", new UpCompletionHandler() {
            @Override
            public void complete(String uploadKey, final ResponseInfo info, final JSONObject response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!info.isOK()) {
                            failed(getString(R.string.pai_publish_upload_failed));
                            return;
                        }
                        names.add(response.optString("name"));
                        uploadFrom(index + 1, files, names, content);
                    }
                });
            }
        }, null);
    }

    /** Sends the pai: the pictures on the web, then the uploaded ones, and the video (its stored name, or its address). */
    private void send(String content, List<String> names) {
        Pai_Upload_Parmer_Entity pai = new Pai_Upload_Parmer_Entity();
        pai.content = content;
        pai.attaches = new ArrayList<>();
        List<String> urls = new ArrayList<>(netPictures);
        urls.addAll(names.subList(0, pictures.size()));
        for (String url : urls) {
            Pai_Publish_ImagesEntity attach = new Pai_Publish_ImagesEntity();
            attach.url = url;
            pai.attaches.add(attach);
        }
        if (videoPath != null) {
            pai.video = video(names.size() > pictures.size() ? names.get(pictures.size()) : videoPath);
        }
        ApiClient.getInstance().createService(PaiService.class).getPaiPublish(pai)
                .enqueue(new ApiCallback<BaseEntity<Pai_PublishSuccessEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<Pai_PublishSuccessEntity.DataEntity> response) {
                        progressDialog.dismiss();
                        Toast.makeText(PaiPublishActivity.this, R.string.pai_publish_success, Toast.LENGTH_SHORT).show();
                        MyApplication.getBus().post(new RefreshEvent(0));
                        Intent square = new Intent(PaiPublishActivity.this, Pai_NewForumSquareActivity.class);
                        square.putExtra("enter_after_pai_publish", true);
                        square.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(square);
                        finish();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> call, Throwable t, int httpCode) {
                        failed(null);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Pai_PublishSuccessEntity.DataEntity> response, int ret) {
                        failed(null);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * The pai is kept on the device as failed (state 2) with its pictures and video, as the Pai
     * square lists it, and the screen closes; message is shown when the network layer shows none.
     */
    private void failed(String message) {
        progressDialog.dismiss();
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        Pai_PublishEntity kept = new Pai_PublishEntity();
        kept.setUid(UserSession.getInstance().getUid());
        kept.setState(2);
        kept.setContent(etContent.getText().toString().trim());
        List<Pai_PublishEntity.ImagePathEntity> paths = new ArrayList<>();
        List<String> urls = new ArrayList<>(netPictures);
        for (FileEntity picture : pictures) {
            urls.add(picture.getPath());
        }
        for (String url : urls) {
            Pai_PublishEntity.ImagePathEntity path = new Pai_PublishEntity.ImagePathEntity();
            path.setPath(url);
            paths.add(path);
        }
        kept.setImagePaths(paths);
        if (videoPath != null) {
            kept.setVideo(video(videoPath));
        }
        LocalRows.insert(kept);
        finish();
    }
}
