/*
 * Shows the signed-in user's meeting records as swipeable tabs and answers greeting events from
 * the shared event bus. Each tab is a MyMeetFragment built with a numeric type. init sends
 * signed-out users to login and finishes; otherwise it binds views, builds the pager and registers
 * on the bus, and onDestroy unregisters. Fragments report back through fragmentListener, which,
 * when the meet setting switch is 1, shows the sort row and creates the drop-down popup. A choice
 * in that popup relabels the row and passes the sort type to every fragment, the current one
 * first.
 */
package com.pelmevex.app130937.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.fragment.my.MyMeetFragment;
import com.pelmevex.app130937.util.DatingHiUtil;
import com.pelmevex.app130937.util.IntentExtras;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;

import account.UserSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.pelmevex.app130937.wedgit.DropDownPopup;

public class MyMeetActivity extends BaseActivity {

    public Toolbar toolbar;
    public QFSlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public MeetPagerAdapter pagerAdapter;
    public TextView toolbarTitle;
    public LinearLayout statusLayout;
    public TextView statusTv;
    public ImageView statusIv;
    /**
     * Tells toggleDropDown whether to show or dismiss the popup; the dismiss listener set in
     * initPopup also clears it, so a close by any path keeps this flag and the arrow icon in step.
     */
    public boolean dropDownShown = false;
    /**
     * Created only by initPopup, which runs from fragmentListener when the meet setting switch is
     * 1; toggleDropDown uses it directly.
     */
    public DropDownPopup dropDownPopup;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);
        // 滑动返回
        setSlideBack();
        // A signed-out user goes to the login screen, and this activity finishes before any view
        // is bound or bus registration happens.
        if (!UserSession.getInstance().isLoggedIn()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        bindViews();
        setupPager();
        MyApplication.getBus().register(this);
    }

    /** A greeting template picked in the say-hi sheet of a record here (tagged "MyMeetActivity") is sent. */
    public void onEvent(PaiGreetEvent event) {
        // The bus is shared, so only events tagged for this screen are answered; PaiGreetEvents
        // from other screens are ignored.
        if ("MyMeetActivity".equals(event.getTag())) {
            DatingHiUtil.INSTANCE.replyGreet(event.getUid(), event.getNotifytext_id());
        }
    }

    private void setupPager() {
        setBaseBackToolbar(toolbar, "我的邂逅");
        setUniversalTitle(toolbarTitle);
        pagerAdapter = new MeetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current tab alive.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager);
        // Maps the "type" extra to a starting tab. "0" opens index 2, the type 0 fragment, and "3"
        // opens index 3, the type 3 fragment. An empty value becomes "2" and, like "1" or any
        // other number, opens index 0. Integer.valueOf throws on a non-numeric value.
        if (getIntent() != null) {
            String type = IntentExtras.getString(getIntent(), "type");
            if (StringUtils.isEmpty(type)) {
                type = "2";
            }
            int intType = Integer.valueOf(type);
            if (intType == 0) {
                viewPager.setCurrentItem(2);
            } else if (intType == 3) {
                viewPager.setCurrentItem(3);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
    }

    /**
     * Must run before setupPager, which uses toolbar, tabLayout and viewPager. Both the status row
     * and its arrow icon open or close the sort popup.
     */
    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        tabLayout = (QFSlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp_content);
        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        statusLayout = findViewById(R.id.ll_status_my_meet);
        statusTv = findViewById(R.id.tv_status_my_meet);
        statusIv = findViewById(R.id.iv_status_my_meet);
        matchmakerLayout = findViewById(R.id.fl_matchmaker_meet);

        matchmakerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDropDown();
            }
        });
        statusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDropDown();
            }
        });
    }

    /**
     * Swaps the arrow icon to match the new state; showing anchors the popup under the status row.
     */
    private void toggleDropDown() {
        if (dropDownShown) {
            dropDownShown = false;
            dropDownPopup.dismiss();
            statusIv.setImageResource(R.mipmap.ic_forum_drop_down);
        } else {
            dropDownShown = true;
            statusIv.setImageResource(R.mipmap.ic_forum_drop_up);
            dropDownPopup.showAsDropDown(statusLayout);
        }
    }

    /**
     * Given to every MyMeetFragment. On each onSelected it hides the sort row when the switch is
     * not 1. Otherwise it shows the row, makes sure the popup exists, resets the label to the
     * like_time text, and hands the popup selected type 3 and the reported status.
     */
    public MyMeetFragment.FragmentListener fragmentListener = new MyMeetFragment.FragmentListener() {
        @Override
        public void onSelected(int status) {
            if (BaseSettingUtils.getInstance().getMeetSettingSwitch() == 1) {
                statusLayout.setVisibility(View.VISIBLE);
                initPopup();
                statusTv.setText(getString(R.string.like_time));
                dropDownPopup.setSelectedType(3);
                dropDownPopup.setStatus(status);
            } else {
                statusLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Creates the popup once and reuses it afterwards; the dismiss listener is set again on every
     * call.
     */
    public final void initPopup() {
        if (dropDownPopup == null) {
            // A picked sort entry arrives as its display name and type. The name goes on the row,
            // the popup closes, and the type is applied to the visible fragment first and then to
            // every other page, so all tabs sort alike.
            dropDownPopup = new DropDownPopup(mContext, new Function2<String, Integer, Unit>() {
                @Override
                public Unit invoke(String name, Integer type) {
                    statusTv.setText(name);
                    dropDownPopup.dismiss();
                    ((MyMeetFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem())).changeSortType(type);
                    for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                        if (i != viewPager.getCurrentItem()) {
                            ((MyMeetFragment) pagerAdapter.fragments.get(i)).changeSortType(type);
                        }
                    }
                    return null;
                }
            });
        }
        // Resets the flag and arrow whenever the popup closes, including the dismiss in the pick
        // callback above.
        dropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dropDownShown = false;
                statusIv.setImageResource(R.mipmap.ic_forum_drop_down);
            }
        });
    }

    public LinearLayout matchmakerLayout;

    /**
     * Holds a list of fragments built up front, one per tab; getItem only returns them.
     */
    public class MeetPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<Fragment> fragments = new ArrayList<>();
        /**
         * Titles are ordered to match the fragments: types 2, 1, 0, then 3.
         */
        public String[] titles = new String[]{mContext.getString(R.string.like_each_other), mContext.getString(R.string.my_like), mContext.getString(R.string.like_me), mContext.getString(R.string.special_remind)};


        public MeetPagerAdapter(FragmentManager fm) {
            super(fm);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 2);
            fragments.add(MyMeetFragment.newInstance(bundle1, fragmentListener));
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 1);
            fragments.add(MyMeetFragment.newInstance(bundle2, fragmentListener));
            Bundle bundle3 = new Bundle();
            bundle3.putInt("type", 0);
            fragments.add(MyMeetFragment.newInstance(bundle3, fragmentListener));
            // The type 3 tab exists only when the meet setting switch is 1, so getCount returns 3
            // or 4.
            if (BaseSettingUtils.getInstance().getMeetSettingSwitch() == 1) {
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 3);
                fragments.add(MyMeetFragment.newInstance(bundle4, fragmentListener));
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the superclass has handled the page, a separate transaction also removes the
            // fragment from its manager.
            super.destroyItem(container, position, object);
            // 删除使用过的Fragment
            Fragment fragment = (Fragment) object;
            FragmentManager fm = fragment.getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();

        }

        /**
         * Positions 1 to 3 map straight through; any other position falls back to index 0.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return fragments.get(1);
                case 2:
                    return fragments.get(2);
                case 3:
                    return fragments.get(3);
                case 0:
                default:
                    return fragments.get(0);
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Finishes without calling the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
