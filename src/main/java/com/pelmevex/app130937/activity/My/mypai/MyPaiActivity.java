/*
 * Screen with a two-tab pager that requires a logged-in session; without one it opens the login
 * screen and closes itself. init sets the layout, binds the views, enables slide-back, checks the
 * session, replaces the first tab title with a configured name and then builds the pager, tab
 * strip and close button. Both the close area and the back key simply finish the activity.
 */
package com.pelmevex.app130937.activity.My.mypai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.adapter.MyPaiPagerAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import account.UserSession;

/**
 * 我的 圈子
 */
public class MyPaiActivity extends BaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    QFSlidingTabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Static, so it is shared by every instance; init overwrites element 0, and that change stays
     * for later instances in the same process.
     */
    public static String[] titles = {"我的", "我回复的"};
    public MyPaiPagerAdapter pagerAdapter;


    /**
     * Left empty, so this activity applies no theme of its own here.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_pai);
        // Must run before initView, which uses the bound view fields.
        ButterKnife.bind(this);
        setSlideBack();
        if (!UserSession.getInstance().isLoggedIn()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            // Returning skips initView, so no pager is built for a logged-out user.
            return;
        }
        titles[0] = ConfigHelper.getPaiName(mContext);

        initView();
    }

    private void initView() {
        pagerAdapter = new MyPaiPagerAdapter(getSupportFragmentManager(), titles);
        viewpager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, which covers both tabs.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(viewpager);

        rl_finish.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View param1View) {
                MyPaiActivity.this.finish();
            }
        }));
        setUniversalTitle(tvTitle);
    }

    @Override
    public void onBackPressed() {

        // Finishes directly instead of using the default back handling.
        finish();
    }
}
