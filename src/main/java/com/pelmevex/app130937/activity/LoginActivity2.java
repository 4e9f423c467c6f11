/*
 * Login screen with two tabs, password login and SMS quick login, shown as pages of a swipeable
 * pager with a tab strip above it. init inflates the layout, binds the views, registers with the
 * application bus, and sets up the toolbar and pager. The EventBusUtil registration happens in
 * onResume, and onDestroy drops both registrations. A LoginFinishEvent closes the screen and a
 * LoginSwitchEvent jumps to the second tab. The close button and the back key both just finish.
 */
package com.pelmevex.app130937.activity;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.adapter.LoginPagerAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.event.LoginFinishEvent;
import com.pelmevex.app130937.event.LoginSwitchEvent;
import com.pelmevex.app130937.util.EventBusUtil;
import com.pelmevex.app130937.util.StatusBarUtil;
import com.pelmevex.app130937.wedgit.PaiViewPager;

public class LoginActivity2 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tl_tab)
    TabLayout tl_tab;
    @BindView(R.id.vp_content)
    PaiViewPager vp_content;

    /**
     * Tab labels, password login then SMS quick login, handed to the pager adapter.
     */
    private String[] tabTitles = {"密码登录", "短信快捷登录"};
    private LoginPagerAdapter pagerAdapter;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        EventBusUtil.getInstance().unregister(this);//解绑定
        setSlidrCanBack();
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout; the toolbar and pager code below needs them set.
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar was just called; the action bar title is
        // hidden on top of the blank toolbar title above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Zeroes the toolbar's start and end insets so its child views reach the edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        initViewPager();
    }

    private void initViewPager() {
        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not rebuild
        // either page.
        vp_content.setOffscreenPageLimit(2);
        pagerAdapter = new LoginPagerAdapter(getSupportFragmentManager(), tabTitles);
        vp_content.setAdapter(pagerAdapter);
        // Links tab taps and page swipes in both directions; the tab labels come from the
        // adapter's page titles.
        tl_tab.setupWithViewPager(vp_content);
        tl_tab.setTabsFromPagerAdapter(pagerAdapter);
        rl_finish.setOnClickListener(this);
    }

    @Override
    public void setAppTheme() {
        setBarStatus(false);
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        EventBusUtil.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusUtil.getInstance().register(this);//绑定接收事件通道
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void onEvent(LoginFinishEvent loginFinishEvent) {
        finish();
    }
    public void onEvent(LoginSwitchEvent loginSwitchEvent) {
        // Index 1 is the second tab, SMS quick login in tabTitles order.
        vp_content.setCurrentItem(1);
    }
}
