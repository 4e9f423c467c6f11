package com.pelmevex.app130937.activity.Forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.R;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The thread editor (extras fid: the board, as text or a number; fname: its name; type_id: the
 * theme type chosen on the board): a title and the text, published into the board
 * (ForumService.publishThread); the screen closes once the server took the thread.
 */
public class ForumPublishActivity extends BaseActivity {

    TextView tvForumName;
    EditText etTitle;
    EditText etContent;
    Button btnPublish;
    String fid;
    int typeId;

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
        Object fidExtra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("fid");
        fid = fidExtra == null ? "" : String.valueOf(fidExtra);
        typeId = getIntent().getIntExtra("type_id", 0);
        String forumName = getIntent().getStringExtra("fname");
        tvForumName.setText(TextUtils.isEmpty(forumName) ? "" : forumName);
        btnPublish.setOnClickListener(v -> publish());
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
        ApiClient.getInstance().create(ForumService.class).publishThread(fid, typeId, title, content)
                .enqueue(new ApiCallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onAfter() {
                        btnPublish.setEnabled(true);
                    }

                    @Override
                    public void onSuc(BaseEntity<JSONObject> result) {
                        Toast.makeText(mContext, R.string.forum_publish_done, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<JSONObject> result, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
                    }
                });
    }
}
