package com.pelmevex.app130937.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.pelmevex.app130937.R;

/** Shows the post as it stands on the publish page: its title, then each module's text. */
public class ForumPreviewActivity extends BaseActivity {

    public static void navToActivity(Context context, PublishForumPageData pageData) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        intent.putExtra("pageData", JSON.toJSONString(pageData));
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_option_list);
        PublishForumPageData pageData = JSON.parseObject(getIntent().getStringExtra("pageData"), PublishForumPageData.class);
        ((TextView) findViewById(R.id.tv_title)).setText(pageData.title);
        LinearLayout modules = findViewById(R.id.ll_options);
        for (ForumItemEntity item : pageData.items_data) {
            TextView module = (TextView) getLayoutInflater().inflate(R.layout.item_forum_option, modules, false);
            module.setText(item.getItemType() == 7 ? item.contentWithOutHtml : item.title != null ? item.title : item.content);
            modules.addView(module);
        }
    }
}
