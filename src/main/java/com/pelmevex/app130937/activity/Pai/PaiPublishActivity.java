package com.pelmevex.app130937.activity.Pai;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.Pai_PublishSuccessEntity;
import com.cyrofen.base.entity.pai.Pai_Upload_Parmer_Entity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.PaiNetFileEntity;
import com.pelmevex.app130937.event.RefreshEvent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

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
 * web (NETFILEDATA of type 0, sent by their addresses). Each picked picture is uploaded
 * to the storage host (Qiniu) first; the pai then goes out (side/create) with the names the
 * pictures were stored under. A pai with no text and no picture is refused here.
 */
public class PaiPublishActivity extends BaseActivity {

    public EditText etContent;
    public TextView tvPictures;
    public TextView tvPublish;
    public final List<FileEntity> pictures = new ArrayList<>();
    /** Pictures already on the web (NETFILEDATA of type 0), sent as they are. */
    public final List<String> netPictures = new ArrayList<>();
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
        int count = pictures.size() + netPictures.size();
        tvPictures.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        tvPictures.setText(getString(R.string.pai_publish_pictures, count));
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

    private void publish() {
        final String content = etContent.getText().toString().trim();
        if (content.isEmpty() && pictures.isEmpty() && netPictures.isEmpty()) {
            Toast.makeText(this, R.string.pai_publish_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        tvPublish.setEnabled(false);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.pai_publish_uploading));
        progressDialog.show();
        uploadFrom(0, new ArrayList<String>(netPictures), content);
    }

    /** Uploads the pictures one after another from index, then publishes with their stored names. */
    private void uploadFrom(final int index, final List<String> names, final String content) {
        if (index == pictures.size()) {
            send(content, names);
            return;
        }
        String path = pictures.get(index).getPath();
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
                        uploadFrom(index + 1, names, content);
                    }
                });
            }
        }, null);
    }

    private void send(String content, List<String> names) {
        Pai_Upload_Parmer_Entity pai = new Pai_Upload_Parmer_Entity();
        pai.content = content;
        pai.attach = names;
        ApiClient.getInstance().createService(PaiService.class).getPaiPublish(pai)
                .enqueue(new ApiCallback<BaseEntity<Pai_PublishSuccessEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<Pai_PublishSuccessEntity.DataEntity> response) {
                        progressDialog.dismiss();
                        Toast.makeText(PaiPublishActivity.this, R.string.pai_publish_success, Toast.LENGTH_SHORT).show();
                        MyApplication.getBus().post(new RefreshEvent(0));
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

    /** The pai stays on the screen to be sent again; message is shown when the network layer shows none. */
    private void failed(String message) {
        progressDialog.dismiss();
        tvPublish.setEnabled(true);
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
