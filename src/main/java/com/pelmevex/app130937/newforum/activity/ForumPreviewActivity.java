/*
 * Builds a read-only preview of the draft and publishes from it. The page data arrives as a JSON
 * string extra and is parsed into a fresh object, so the preview never changes the editor's
 * object. init renders one row per module and, in the same pass, joins the non-empty row texts
 * into the body that publish sends. publish checks the data, calls the forum service and reports
 * the outcome on the app bus.
 */
package com.pelmevex.app130937.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.wangjing.utilslibrary.LoginStateUtil;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import upload.UploadForumFailedlEvent;
import upload.UploadPublishForumSuccessEvent;

/**
 * Shows the post as it stands on the publish page: its title, then each module's text. 发布 sends
 * it as shown (ForumService.publishThread: the title and the modules' text, in the page's board and
 * theme type); once the server took it, the publish page and the preview close.
 */
public class ForumPreviewActivity extends BaseActivity {

    public static void navToActivity(Context context, PublishForumPageData pageData) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        // The whole draft is serialised so it fits in one String extra; init parses it back as the
        // same type.
        intent.putExtra("pageData", JSON.toJSONString(pageData));
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_preview);
        PublishForumPageData pageData = JSON.parseObject(getIntent().getStringExtra("pageData"), PublishForumPageData.class);
        ((TextView) findViewById(R.id.tv_title)).setText(pageData.title);
        LinearLayout modules = findViewById(R.id.ll_options);
        StringBuilder content = new StringBuilder();
        for (ForumItemEntity item : pageData.items_data) {
            TextView module = (TextView) getLayoutInflater().inflate(R.layout.item_forum_option, modules, false);
            // Type 7 modules show their plain text; other modules show the title when it is set,
            // and otherwise the content.
            module.setText(item.getItemType() == 7 ? item.contentWithOutHtml : item.title != null ? item.title : item.content);
            modules.addView(module);
            // Empty rows stay in the layout but add nothing to the body. For example, rows "Hi",
            // "" and "Bye" give the body "Hi\nBye", with a newline only between kept texts.
            if (!TextUtils.isEmpty(module.getText())) {
                content.append(content.length() == 0 ? "" : "\n").append(module.getText());
            }
        }
        // The body is fully built before any tap, so the click sends exactly what the rows show.
        findViewById(R.id.btn_publish).setOnClickListener(v -> publish(pageData, content.toString()));
    }

    private void publish(PublishForumPageData pageData, String content) {
        // A non-null tip names what is still missing; it is shown as a toast and nothing is sent.
        String missing = pageData.unablePublishTip(1);
        if (missing != null) {
            Toast.makeText(mContext, missing, Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled while the request runs, so a second tap can't send the post
        // twice; onAfter turns it back on.
        findViewById(R.id.btn_publish).setEnabled(false);
        ApiClient.getInstance().create(ForumService.class)
                .publishThread(String.valueOf(pageData.target_fid), pageData.target_sid, pageData.title, content, null)
                .enqueue(new ApiCallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onAfter() {
                        findViewById(R.id.btn_publish).setEnabled(true);
                    }

                    @Override
                    public void onSuc(BaseEntity<JSONObject> result) {
                        // The new post's tid is read from the response data and posted to bus
                        // listeners together with the board and title.
                        MyApplication.getBus().post(new UploadPublishForumSuccessEvent(result.getData().getIntValue("tid"), pageData.target_fid, pageData.title));
                        Toast.makeText(mContext, R.string.forum_publish_done, Toast.LENGTH_SHORT).show();
                        LoginStateUtil.finishActivity(NewForumPublishActivity.class);
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<JSONObject> result, int ret) {
                        // A non-success return code and a failed call both post the same failure
                        // event; neither shows a message here.
                        MyApplication.getBus().post(new UploadForumFailedlEvent());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
                        MyApplication.getBus().post(new UploadForumFailedlEvent());
                    }
                });
    }
}
