/*
 * Hosts the user's gift pages in a ViewPager with tabs. init sends a user who is not logged in to
 * LoginActivity and closes itself before any view setup. A logged-in user gets the shared title, a
 * MyGiftPagerAdapter on the pager linked to the tab strip, and a back control that finishes the
 * screen.
 */
package com.pelmevex.app130937.activity.My.gift;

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
import com.pelmevex.app130937.fragment.adapter.MyGiftPagerAdapter;
import com.pelmevex.app130937.wedgit.PagerSlidingTabStrip;
import com.cyrofen.base.base.BaseActivity;

import account.UserSession;

/**
 * @className：我的礼物
 */
public class MyGiftActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    public MyGiftPagerAdapter pagerAdapter;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_gift);
        ButterKnife.bind(this);
        setSlideBack();
        // Returning early leaves the title, pager and back control unset, so no later step in init
        // runs for a logged-out user.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            this.finish();
            return;
        }
        setUniversalTitle(tvTitle);
        initViewPager();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initViewPager() {
        // The adapter gets the support fragment manager, so its pages are managed as fragments of
        // this activity.
        pagerAdapter = new MyGiftPagerAdapter(getSupportFragmentManager());
        vp_content.setAdapter(pagerAdapter);
        // The tab strip is linked after setAdapter, so the pager already has its adapter when the
        // strip attaches.
        tabLayout.setViewPager(vp_content);
    }

}
