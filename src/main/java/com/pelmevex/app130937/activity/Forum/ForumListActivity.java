/*
 * Shows one forum's thread list as three swipeable pages under a toolbar with the forum name, a
 * theme-type picker, a sort filter and a follow button. The forum id and name come either from
 * intent extras or from the fid and fname query parameters of a VIEW link. Both init and
 * onNewIntent read them, finish when the id is empty, and otherwise build the pager and click
 * handlers through initTabs and initClickListeners. Most later state arrives through the
 * application bus, which init registers and onDestroy unregisters: filter, theme-type, sort and
 * tab events drive the toolbar, the popups, the publish button and the pager. setHeadInfo fills
 * the header from loaded forum data and wires the follow toggle, which calls toggleFavor and, on
 * success, posts a CollectForumEvent.
 */
package com.pelmevex.app130937.activity.Forum;

import android.app.ProgressDialog;
import account.UserSession;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.api.EntityRequester;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.event.forum.FilterEvent;
import com.pelmevex.app130937.event.forum.PublishButtonEvent;
import com.pelmevex.app130937.event.forum.SortChangeEvent;
import com.pelmevex.app130937.event.forum.TabSelectEvent;
import com.pelmevex.app130937.event.forum.ThemeTypesEvent;
import com.pelmevex.app130937.event.CollectForumEvent;
import com.pelmevex.app130937.entity.SimpleReplyEntity;
import com.pelmevex.app130937.entity.forum.ForumListActivityEntity;
import com.pelmevex.app130937.entity.forum.ThemeTypeEntity;
import com.pelmevex.app130937.util.IndicatorUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.cyrofen.base.util.DrawableUtils;
import com.cyrofen.base.util.BindPhoneUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app130937.wedgit.AlphaMaskLayout;
import com.cyrofen.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.pelmevex.app130937.wedgit.FilterPopupWindow;
import com.pelmevex.app130937.wedgit.ForumNamePopup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class ForumListActivity extends BaseActivity {

    /**
     * Intent extra key for the forum id; getItem also uses it as the key of the id in each page
     * fragment's arguments.
     */
    public static final String FID = "fid";

    public static final String F_DEFAULT_ORDER = "f_default_order";
    public static final String FNAME = "FNAME";
    public static final int TRYAGAIN = 1;
    public static final String F_CHILD_PLAT_INDEX = "f_child_plat_index";
    public static final String F_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
    /**
     * Passed to IndicatorUtils as both the left and right padding of the tab indicator in
     * initTabs.
     */
    private static int tabIndicatorPadding = 26;

    @BindView(R.id.sdv_forum_icon)
    SimpleDraweeView sdv_forum_icon;

    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.btn_collect_plat)
    ImageButton btn_collect_plat;
    @BindView(R.id.imv_filter)
    ImageView imv_filter;

    @BindView(R.id.imv_collect)
    ImageView imv_collect;

    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;

    @BindView(R.id.tv_forum_head_name)
    TextView tv_forum_head_name;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    @BindView(R.id.tv_follow_num)
    TextView tv_follow_num;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;
    @BindView(R.id.ll_head_forum)
    LinearLayout ll_head_forum;

    /**
     * Rebuilt on every initTabs call, so a new intent gets a fresh adapter whose fragment caches
     * start empty.
     */
    private ForumPagerAdapter pagerAdapter;
    /**
     * Sort options from the last "fliter_image" FilterEvent; on pages 0 and 1 the filter icon is
     * shown only when this list is non-empty.
     */
    private List<ForumListActivityEntity.DataEntity.SortEntity> filterSortList;
    /**
     * Set by the "is_sort" FilterEvent and read by the publish button; it stays 0 until that event
     * arrives.
     */
    private int forumSortType;
    /**
     * Theme from the same "is_sort" event, handed to the publish screen as the "ftheme" extra.
     */
    private ThemeTypeEntity forumTheme;
    private int currentPage;
    private ForumNamePopup forumPopup;
    private ProgressDialog progressDialog;
    private EntityRequester<SimpleReplyEntity> favorRequester;
    /**
     * Empty until a ThemeTypesEvent fills it; SortChangeEvent then updates the select flags on
     * these entries.
     */
    private List<ThemeTypeEntity.TypesBean> themeTypes;
    private FilterPopupWindow filterWindow;
    /**
     * Tracks whether the filter window is open, so one icon both opens and closes it.
     */
    private boolean filterOpened;
    /**
     * Copied into the CollectForumEvent after a follow change; childPlatIndex is added only when
     * this is true.
     */
    private boolean fromAllPlat = false;
    private int childPlatIndex = -1;
    private String[] tabTitles = {"最新回复", "最新发布", "精华热帖"};
    private String fid = null;
    private String forumName = null;
    /**
     * Read from the intent and passed into every page fragment's arguments.
     */
    private boolean enterAfterPublish = false;
    /**
     * When true, leaving this screen opens MainTabActivity instead of just finishing.
     */
    private boolean goToMain = false;

    @Override
    public void setAppTheme() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls, such as the goToMain read below and
        // the upload id in getItem, see the new extras.
        setIntent(intent);
        try {
            enterAfterPublish = intent.getBooleanExtra("enter_after_publish_forum", false);
            fromAllPlat = intent.getBooleanExtra(ForumListActivity.F_FROM_SOURCE_BY_ALLPLAT, false);
            childPlatIndex = intent.getIntExtra(ForumListActivity.F_CHILD_PLAT_INDEX, -1);
            fid = intent.getStringExtra(ForumListActivity.FID);
            goToMain=getIntent().getBooleanExtra("isGoToMain",false);
            // An intent with no extras makes getExtras return null, and the call throws; the catch
            // keeps whatever fields were already set above.
            forumName = intent.getExtras().getString(ForumListActivity.FNAME, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A link carries fid and fname as URI query parameters, as in init.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            fid = intent.getData().getQueryParameter("fid");
            // Appending an empty string turns a missing fname into the text "null" rather than a
            // null reference, the same as in init.
            forumName = intent.getData().getQueryParameter("fname") + "";
        }
        if(goToMain){
            ShareSDK.initSDK(ForumListActivity.this);
        }
        // With no forum id nothing can be loaded, so the screen closes without rebuilding the
        // pager.
        if (StringUtils.isEmpty(fid)) {
            Toast.makeText(mContext, "fid不能为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            LogUtil.log("ForumListActivity", "onNewIntent===>fid: " + fid + " ; fname: " + forumName);
        }
        // Drops the old adapter; initTabs attaches a new one, and getItemId gives the new forum's
        // pages new ids, so old pages are not reused.
        pagerAdapter = null;


        initTabs();
        initClickListeners();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forumlist);
        // Registration happens before the fid check, so even an instance that finishes at once is
        // registered; onDestroy unregisters it, and the isRegistered guard prevents a second
        // registration.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        enterAfterPublish = getIntent().getBooleanExtra("enter_after_publish_forum", false);
        LogUtil.log("forumListActivity init", "enterAfterPublishForum: " + enterAfterPublish);
        goToMain = getIntent().getBooleanExtra("isGoToMain", false);
        if (goToMain) {
            ShareSDK.initSDK(ForumListActivity.this);
        }
        try {
            // A VIEW intent with no data leaves fid null, and the check below then closes the
            // screen.
            if (Intent.ACTION_VIEW.equals(this.getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    fid = uri.getQueryParameter("fid");
                    forumName = uri.getQueryParameter("fname") + "";
                }
            } else {
                fid = getIntent().getStringExtra(FID);
                forumName = getIntent().getExtras().getString(FNAME, "");
                LogUtil.log("ForumListActivity", "fid: " + fid + ";fname" + forumName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtils.isEmpty(fid)) {
            // Views are bound only on this path, and every later step that touches a view runs
            // after it; the empty-fid path returns before any of them.
            ButterKnife.bind(this);
            setSlideBack();

            initTabs();
            initClickListeners();
        } else {
            Toast.makeText(mContext, "fid不能为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Used by the follow toggle, which sets its message before each request and shows it from
        // the request callback.
        progressDialog = new ProgressDialog(this);
        //设置显示圆形进度条样式
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        fromAllPlat = getIntent().getBooleanExtra(F_FROM_SOURCE_BY_ALLPLAT, false);
        childPlatIndex = getIntent().getIntExtra(F_CHILD_PLAT_INDEX, -1);
        initForumPopup();
        initFilterWindow();
        // The filter starts on the first page, the one the pager opens on.
        filterWindow.setCurrentPage(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()

        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The third page never offers the filter, so the icon is hidden and the filter
                // window keeps the page it last had.
                if (position == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    // Pages 0 and 1 show the icon only when a sort list has arrived; it stays
                    // hidden after an empty list.
                    if (filterSortList != null && filterSortList.

                            size()

                            > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    filterWindow.setCurrentPage(position);
                }
                currentPage =

                        position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initForumPopup() {


        // Starts empty; the name text stays disabled and the arrow hidden until a ThemeTypesEvent
        // supplies types.
        themeTypes = new ArrayList<>();
        forumPopup = new ForumNamePopup(ForumListActivity.this);
        // The name and the arrow open the same popup anchored at the name; the isShowing check
        // keeps a second tap from showing it again.
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!forumPopup.isShowing()) {
                    forumPopup.show(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!forumPopup.isShowing()) {
                    forumPopup.show(tv_forum_name);
                }
            }
        });
    }

    private void initFilterWindow() {
        filterWindow = new FilterPopupWindow(ForumListActivity.this);
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening tints the icon with the main color and shows the window below the
                // toolbar; closing resets the tint to grey.
                if (!filterOpened) {
                    imv_filter.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_select), ContextCompat.getColor(mContext, R.color.color_main)));
                    filterOpened = true;
                    filterWindow.show(toolbar);
                } else {
                    filterOpened = false;
                    imv_filter.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(mContext, R.color.color_666666)));
                    if (filterWindow != null) {
                        filterWindow.close();
                    }
                }
                // The mask is toggled on both paths so the page is dimmed while the window is
                // open.
                aml_layout.toggleMask();
            }
        });
        // Resets the flag, icon and mask however the window goes away, including dismissals that
        // skip the icon's click handler.
        filterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                filterOpened = false;
                imv_filter.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(mContext, R.color.color_666666)));
            }
        });
    }

    private void initTabs() {
        // A new requester is made per initTabs call, so the follow toggle always uses the one for
        // the current intent.
        favorRequester = new EntityRequester<>();
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_name.setText(forumName + "");
        // Disabled so tapping the name does nothing until theme types exist; ThemeTypesEvent
        // enables it.
        tv_forum_name.setEnabled(false);
        // Hidden until a FilterEvent with a non-empty sort list shows it.
        imv_filter.setVisibility(View.GONE);
        pagerAdapter = new ForumPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With no indicator and the same color for selected and unselected text, tabs look alike
        // until a TabSelectEvent restyles them.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_666666), getResources().getColor(R.color.color_666666));
        // With three pages, a limit of two keeps all of them alive at once, which refreshFragment
        // relies on when it looks up a page by position.
        viewPager.setOffscreenPageLimit(2);
        //调整 TabLayout的 indicator padding
        IndicatorUtils.setIndicator(ForumListActivity.this, tabLayout, tabIndicatorPadding, tabIndicatorPadding);
    }

    private void initClickListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // With goToMain set, the main screen is started in a new task before this one
                // closes.
                if (goToMain) {
                    Intent intent = new Intent(ForumListActivity.this, MainTabActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

            }
        });
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in opens the login screen; logged in but failing the phone-bind check
                // does nothing here.
                if (UserSession.getInstance().isLogin()) {
                    if (BindPhoneUtils.checkBindPhone(ForumListActivity.this.mContext, 1)) {
                        // forumSortType 1 sends the user to pick a theme type first; any other
                        // value, including the initial 0, opens the publish screen directly with
                        // the current theme and sort flag.
                        if (forumSortType == 1) { //进入选择主题分类
                            Intent intent = new Intent(mContext, SelectTypeActivity.class);
                            intent.putExtra("fname", forumName + "");
                            intent.putExtra("fid", fid + "");
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, ForumPublishActivity.class);
                            intent.putExtra("fname", forumName + "");
                            intent.putExtra("fid", fid + "");
                            intent.putExtra("ftheme", forumTheme);
                            intent.putExtra("f_is_sort", forumSortType);
                            mContext.startActivity(intent);
                        }
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }


            }
        });
        rl_toolbar.setOnDoubleTapListener(new DoubleTapRelativeLayout.DoubleTapListener() {
            @Override
            public void onDoubleTap(View view) {
                // A double tap on the toolbar reloads only the page currently shown.
                pagerAdapter.refreshFragment(viewPager.getCurrentItem());
            }
        });
    }

    /**
     * Fills the header from the loaded forum and binds the follow and header clicks to this forum
     * object; each call rebinds them.
     */
    public void setHeadInfo(final ForumListActivityEntity.DataEntity.ForumEntity forum) {
        sdv_forum_icon.setImageURI(Uri.parse(forum.getLogo() + ""));
        tv_forum_head_name.setText(forum.getName() + "");//论坛名称
        // When the server name differs, both the toolbar text and forumName take it, so choosing
        // the all entry in the type popup later shows this name.
        if (!forumName.equals(forum.getName() + "")) {

            tv_forum_name.setText(forum.getName() + "");
            forumName = forum.getName() + "";

        }
        // The follower count is appended directly after the label string.
        tv_follow_num.setText(mContext.getString(R.string.plat_collect_title) + forum.getFavors());//关注数量
        // isfavor 0 shows the grey not-followed icon; any other value shows the tinted followed
        // icon.
        if (forum.getIsfavor() == 0) {
            imv_collect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
        } else {
            imv_collect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));
        }

        imv_collect.setOnClickListener(new View.OnClickListener() { //收藏

            @Override

            public void onClick(final View v) {
                if (UserSession.getInstance().isLogin()) {
                    // The request asks for the opposite of the current state: isfavor 0 gives
                    // favor 1, a follow request, and 1 gives 0, an unfollow. toggleFavor updates
                    // isfavor on success, so the next tap flips again.
                    int favor = forum.getIsfavor() == 0 ? 1 : 0;

                    if (favor == 1) {
                        progressDialog.setMessage("正在收藏...");

                    } else {
                        progressDialog.setMessage("正在取消收藏...");

                    }
                    toggleFavor(forum, favor);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }

        });


        // Tapping the header opens the forum detail screen with the forum's id and name.
        ll_head_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ForumDetailActivity.class);
                intent.putExtra("fid", forum.getFid() + "");
                intent.putExtra("title", forum.getName() + "");
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Builds the three pages in tab order and keeps each fragment at its page position in a list,
     * so refreshFragment can reach the page shown.
     */
    private class ForumPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private ForumListLatestReplyFragment latestReplyFragment;
        private ForumListLatestPublishFragment latestPublishFragment;
        private ForumListHotFragment hotFragment;

        public ForumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each page is made at most once per adapter and gets the forum id, the after-publish flag
         * and the upload id as arguments.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            Bundle arguments = new Bundle();
            arguments.putString(FID, fid);
            arguments.putBoolean("enter_after_publish_forum", enterAfterPublish);
            // -1 is the default when the intent carries no upload id.
            arguments.putLong("upload_entity_id", getIntent().getLongExtra("upload_entity_id", -1L));
            switch (position) {
                case 0:
                    if (latestReplyFragment == null) {
                        latestReplyFragment = new ForumListLatestReplyFragment();
                    }
                    fragment = latestReplyFragment;
                    fragment.setArguments(arguments);
                    // Inserted at its page position; instantiateItem then sets that slot again, so
                    // the index matches the position once the page exists.
                    fragments.add(0, fragment);
                    break;
                case 1:
                    if (latestPublishFragment == null) {
                        latestPublishFragment = new ForumListLatestPublishFragment();
                    }
                    fragment = latestPublishFragment;
                    fragment.setArguments(arguments);
                    fragments.add(1, fragment);
                    break;
                case 2:
                    if (hotFragment == null) {
                        hotFragment = new ForumListHotFragment();
                    }
                    fragment = hotFragment;
                    fragment.setArguments(arguments);
                    fragments.add(2, fragment);

                    break;
            }
            return fragment;
        }

        /** The pager finds a page it made before by this id, so another forum gets new pages. */
        @Override
        public long getItemId(int position) {
            // For fid "12", page 1 gets the hash of the string "12/1".
            return (fid + "/" + position).hashCode();
        }

        /** A page the fragment manager kept (after a restore) skips getItem; it is recorded here. */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Pads with nulls up to the position so set never runs past the end, for example when
            // page 2 is restored before pages 0 and 1.
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Three pages, one per tab title.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }


        /**
         * Reads the fragment stored at the page index and casts it to that page's type, so index
         * 0, 1 and 2 must hold the reply, publish and hot fragments.
         */
        public void refreshFragment(int position) {
            switch (position) {
                case 0:
                    ForumListLatestReplyFragment firstFragment = (ForumListLatestReplyFragment) fragments.get(0);
                    firstFragment.refresh();
                    break;
                case 1:
                    ForumListLatestPublishFragment secondFragment = (ForumListLatestPublishFragment) fragments.get(1);
                    secondFragment.refresh();
                    break;
                case 2:
                    ForumListHotFragment thirdFragment = (ForumListHotFragment) fragments.get(2);
                    thirdFragment.refresh();
                    break;
            }
        }
    }

    /**
     * Sends a follow (favor 1) or unfollow (favor 0) request for the forum; on success it updates
     * the forum object and icon, tells the app and the bus, and shows a toast.
     */
    private void toggleFavor(final ForumListActivityEntity.DataEntity.ForumEntity forum, final int favor) {
        favorRequester.collectForum(forum.getFid() + "", favor, new HttpCallback<SimpleReplyEntity>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The icon is disabled while the request runs so a second tap cannot send an
                // overlapping request; onAfter turns it back on and closes the dialog.
                imv_collect.setEnabled(false);
                progressDialog.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                imv_collect.setEnabled(true);
                progressDialog.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
            }

            @Override
            public void onResponse(SimpleReplyEntity response) {
                super.onResponse(response);
                // A ret of 0 means success; any other value shows the server's text instead and
                // leaves the state unchanged.
                if (response.getRet() == 0) {
                    String showMsg;
                    if (favor == 0) {
                        showMsg = "取消收藏成功";
                        // Updating the shared forum object makes the next tap in setHeadInfo send
                        // the opposite request.
                        forum.setIsfavor(0);
                        imv_collect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                    } else {
                        showMsg = "收藏成功";
                        forum.setIsfavor(1);
                        imv_collect.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ContextCompat.getColor(mContext, R.color.color_pai_zan_tint)));

                    }
                    // This local int id hides the String field fid inside this block.
                    int fid = forum.getFid();
                    String name = forum.getName();
                    String logo = forum.getLogo();
                    CollectForumEvent forumEvent = new CollectForumEvent();
                    forumEvent.setIsCollect(favor);
                    forumEvent.setFromAllPlat(fromAllPlat);
                    forumEvent.setFid(fid);
                    forumEvent.setName(name);
                    forumEvent.setLogo(logo);
                    // The child index is sent only for forums entered from the all-forums list.
                    if (fromAllPlat) {
                        forumEvent.setChildPlatIndex(childPlatIndex);
                    }
                    // The app-wide followed state is updated before the event is posted, so
                    // receivers of the event see it already changed.
                    MyApplication.getInstance().followForumPlate(fid + "", favor);
                    MyApplication.getBus().post(forumEvent);
                    Toast.makeText(mContext, showMsg, Toast.LENGTH_SHORT).show();


                } else {
                    Toast.makeText(mContext, response.getText() + "", Toast.LENGTH_SHORT).show();
                }
            }


        });
    }

    /**
     * Type 0 hides the publish button and type 1 shows it; other types are ignored. The null
     * checks cover events that arrive while the views are still unbound.
     */
    public void onEvent(PublishButtonEvent publishButtonEvent) {
        if (publishButtonEvent.getType() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (publishButtonEvent.getType() == 1) {
            if (iv_publish != null) {
                iv_publish.show();
            }
        }
    }

    /**
     * Events tagged "fliter_image" carry the sort list; events tagged "is_sort" carry the publish
     * sort flag and theme. Other tags change nothing.
     */
    public void onEvent(FilterEvent filterEvent) {
        switch (filterEvent.getTag()) {
            case "fliter_image":
                filterSortList = filterEvent.getSortList();
                // An empty or missing list hides the icon; the window gets the list only when it
                // has entries.
                if (filterEvent.getSortList() == null || filterEvent.getSortList().size() == 0) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    imv_filter.setVisibility(View.VISIBLE);
                    filterWindow.setSortList(filterSortList);
                }
                break;
            case "is_sort":
                forumSortType = filterEvent.getIsSort();
                forumTheme = filterEvent.getThemeTypeEntity();
                break;
        }
    }

    /**
     * Switches the tabs to an 8 dp indicator and a distinct selected color, then moves to page 0
     * or 1; any other position only restyles.
     */
    public void onEvent(TabSelectEvent tabSelectEvent) {
        tabLayout.setSelectedTabIndicatorHeight(DensityUtil.dp2px(ForumListActivity.this, 8.0F));
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_666666), getResources().getColor(R.color.color_two_tab));
        if (tabSelectEvent.getPosition() == 0) {
            viewPager.setCurrentItem(0);
        } else if (tabSelectEvent.getPosition() == 1) {
            viewPager.setCurrentItem(1);

        }
    }

    /**
     * A non-empty types list gets an all entry (type id 0, selected) at its front, replaces
     * themeTypes, enables the name and shows the arrow; an empty or missing list disables both.
     */
    public void onEvent(ThemeTypesEvent themeTypesEvent) {
        List<ThemeTypeEntity.TypesBean> types = themeTypesEvent.getThemeTypeEntity().getTypes();
        if (types != null && types.size() > 0) {
            ThemeTypeEntity.TypesBean typesBean = new ThemeTypeEntity.TypesBean();
            typesBean.setTypeid(0);
            typesBean.setTypename("全部");
            typesBean.setSelect(true);
            // The entry is added to the event's own list before it is copied into themeTypes.
            types.add(0, typesBean);
            themeTypes.clear();
            themeTypes.addAll(types);
            iv_forward.setVisibility(View.VISIBLE);
            tv_forum_name.setEnabled(true);
            forumPopup.setTypes(themeTypes);
        } else {
            iv_forward.setVisibility(View.GONE);
            tv_forum_name.setEnabled(false);
        }


    }

    /**
     * Closes the popup and marks only the type whose id matches the event as selected.
     */
    public void onEvent(SortChangeEvent sortChangeEvent) {

        forumPopup.close();
        try {
            // With types [0 all, 5 news] and typeId 5, entry 5 is selected and its name shows;
            // typeId 0 shows the forum name. If no id matches, every entry is deselected and the
            // title stays as it was.
            for (int i = 0; i < themeTypes.size(); i++) {
                ThemeTypeEntity.TypesBean typesBean = themeTypes.get(i);
                if (typesBean.getTypeid() == sortChangeEvent.getTypeId()) {
                    typesBean.setSelect(true);
                    if (typesBean.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(typesBean.getTypename());
                    }

                } else {
                    typesBean.setSelect(false);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same exit as the toolbar's back button: with goToMain set, the main screen opens in a new
     * task before this one finishes.
     */
    @Override
    public void onBackPressed() {
        if (goToMain) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }

    }

    @Override

    protected void onDestroy() {

        super.onDestroy();
        // Pairs with the registration in init, so no bus events reach this activity after it is
        // destroyed.
        MyApplication.getBus().unregister(this);
        if (filterWindow != null) {
            filterWindow.close();
            filterWindow = null;
        }
    }
}
