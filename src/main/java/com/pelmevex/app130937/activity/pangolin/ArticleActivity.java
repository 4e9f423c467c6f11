package com.pelmevex.app130937.activity.pangolin;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** News articles from the content service (extra type: one list or tabs). Minimal screen: its own job fills it in. */
public class ArticleActivity extends BaseActivity {

    /** One list of articles, or the service's channels as tabs. */
    public enum TabType {
        SINGLE_TAB, MULTI_TAB
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        setTitle(R.string.nav_article_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText("type " + getIntent().getExtras().get("type"));
    }
}
