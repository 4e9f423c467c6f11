/*
 * Shows a two-tab pager of red-packet lists under a back-arrow toolbar, optionally with a tip bar
 * whose button opens a web page. init() sets the layout, binds views through ButterKnife, then
 * runs initView(), which reads the "type" extra to pick the starting tab and the "url" extra to
 * decide whether the tip bar appears. naveToActivity() is the entry that supplies the url, and the
 * pager adapter creates each tab's fragment on first use and reuses it.
 */
package com.pelmevex.app130937.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import listener.NoDoubleClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.packet.RedPacketActivitiesFragment;
import com.pelmevex.app130937.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app130937.util.IntentExtras;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app130937.wedgit.PagerSlidingTabStrip;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.LoginStateUtil;
import com.wangjing.utilslibrary.StringUtils;

public class RedPacketListActivity extends BaseActivity {

    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_button)
    RTextView tv_button;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    public RedPacketPagerAdapter pagerAdapter;

    private void initView() {
        setBaseBackToolbar(toolbar, mContext.getResources().getString(R.string.red_packet_list));
        // Any nonzero "type" extra opens the second tab: type 1 or 3 both select page 1, while 0
        // or a missing extra stays on page 0.
        int selectTab = 0;
        if (getIntent() != null) {
            try {
                selectTab = getIntent().getIntExtra("type", 0);
            } catch (Exception e) {
                selectTab = 0;
            }
        }
        pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither tab's fragment is torn down while swiping
        // between them.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vpContent);
        if (selectTab != 0) {
            vpContent.setCurrentItem(1);
        }
        setUniversalTitle(tvTitle);
        final String url = IntentExtras.getString(getIntent(), "url");
        // The tip bar and its button handler exist only when a non-empty url was passed, as
        // naveToActivity does.
        if (StringUtils.isEmpty(url)) {
            rl_tip.setVisibility(View.GONE);
        } else {
            rl_tip.setVisibility(View.VISIBLE);
            tv_button.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    Intent intent = new Intent(LoginStateUtil.getAppContext(), SystemWebviewActivity.class);
                    intent.putExtras(bundle);
                    // The web page is started from whichever activity LoginStateUtil.holder
                    // reports as top, with an intent built on the application context carrying the
                    // url under the "url" key.
                    LoginStateUtil.holder.getTopActivity().startActivity(intent);
                }
            });
        }
    }

    /**
     * Puts content under the "url" extra, which initView() uses to show the tip bar; no "type" is
     * set, so the first tab opens.
     */
    public static void naveToActivity(Context context, String content) {
        Intent intent = new Intent(context, RedPacketListActivity.class);
        intent.putExtra("url", content);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind finds the annotated views in it, and
        // initView() relies on those bound fields.
        setContentView(R.layout.activity_red_packet_list);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    public class RedPacketPagerAdapter extends FragmentStatePagerAdapter {
        public RedPacketActivitiesFragment activitiesFragment;
        public RedPacketShareFragment shareFragment;
        public String[] titles = {"活动红包", "现金红包"};

        public RedPacketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Every position other than 1 maps to the activities fragment; each fragment is
            // created on first request and the same instance returned afterwards.
            if (position != 1) {
                if (this.activitiesFragment == null) {
                    this.activitiesFragment = RedPacketActivitiesFragment.newInstance();
                }
                return this.activitiesFragment;
            }
            if (this.shareFragment == null) {
                this.shareFragment = RedPacketShareFragment.newInstance();
            }
            return this.shareFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles has two entries, matching getCount, and is indexed directly by position.
            return this.titles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base class detaches the page, the fragment is also removed through its own
            // FragmentManager in a separately committed transaction.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentManager manager = fragment.getFragmentManager();
            FragmentTransaction tx = manager.beginTransaction();
            tx.remove(fragment);
            tx.commit();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // Any exception while restoring saved pager state is discarded, so the adapter carries
            // on without that saved state.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
