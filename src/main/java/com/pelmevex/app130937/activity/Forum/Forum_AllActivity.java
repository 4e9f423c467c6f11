package com.pelmevex.app130937.activity.Forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.AppNavigator;

import butterknife.ButterKnife;

/**
 * All boards (extra pagettitle: the page title): the categories on the left, the boards of the
 * chosen one on the right (ForumAllLists), a board opens its page; the publish button opens the
 * publish screen the settings choose.
 */
public class Forum_AllActivity extends BaseActivity {

    RecyclerView parent_forum_recyclerview;
    RecyclerView child_forum_recyclerview;
    FloatingActionButton iv_publish;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_all);
        ButterKnife.bind(this);
        String pageTitle = getIntent().getStringExtra("pagettitle");
        if (TextUtils.isEmpty(pageTitle)) {
            setTitle(R.string.nav_forum_all_title);
        } else {
            setTitle(pageTitle);
        }
        new ForumAllLists(this, parent_forum_recyclerview, child_forum_recyclerview).load(mLoadingView);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_finish) {
            finish();
        } else if (view.getId() == R.id.iv_publish) {
            AppNavigator.openPublish(this);
        }
    }
}
