/*
 * Shows one forum board. It takes the board id from fragment arguments or from the host activity's
 * intent, asks ForumService for the board index, and fills the views from the reply: a header
 * RecyclerView, a tabbed ViewPager of post lists, a sort filter popup and a sub-category type
 * popup. init runs the setup: it registers on the app event bus, builds views and listeners,
 * starts loadForumPlate, and only then creates both popups and typeList, which the response
 * handler uses. The handler saves tabs, filterList, themeType, sortFlag and shareEntity, which the
 * publish button, share icon and page-change listener read later. Bus events hide or show the
 * publish button, apply a chosen type and stop the refresh spinner.
 */
package com.pelmevex.app130937.fragment.forum;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ImageTintUtil;
import com.pelmevex.app130937.activity.Chat.TextAppender;
import com.pelmevex.app130937.activity.Forum.ForumPublishActivity;
import com.pelmevex.app130937.activity.Forum.SelectTypeActivity;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.Pai.PaiImageUtil;
import com.pelmevex.app130937.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app130937.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app130937.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.wedgit.AlphaMaskLayout;
import com.pelmevex.app130937.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app130937.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app130937.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app130937.wedgit.dialog.ShareDialog;
import com.pelmevex.app130937.wedgit.FilterPopup;
import com.pelmevex.app130937.wedgit.TypePopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyrofen.base.apiservice.ForumService;
import com.pelmevex.app130937.base.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.forum.ForumPlateFilterEntity;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.base.wedgit.floatbutton.FloatButtonHelper;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.UrlHelper;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.DimenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import forumevent.PublishVisibilityEvent;
import forumevent.RefreshEvent;
import forumevent.RefreshFinishEvent;
import forumevent.TypeSelectEvent;

import retrofit2.Call;

import network.ApiClient;

import params.MapParams;

import callback.ApiCallback;

import account.UserSession;

/**
 * 论坛
 */
public class ForumPlateFragment extends BaseHomeFragment {
    public static final String TAG = "ForumPlateActivity";
    /**
     * Intent keys read in init when an activity hosts the fragment directly rather than through
     * newInstance. EXTRA_FID also names the deep-link query parameter and the board-id extra on
     * the publish intent.
     */
    public static final String EXTRA_FNAME = "FNAME";
    public static final String EXTRA_FID = "fid";
    public static final String EXTRA_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
    public static final String EXTRA_CHILD_PLAT_INDEX = "f_child_plat_index";

    /**
     * Views bound by ButterKnife to ids in R.layout.fragment_forum_plate.
     */
    @BindView(R.id.viewpager)
    NoHScrollFixedViewPager viewpager;
    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srf_refresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imv_search)
    ImageView imvSearch;
    @BindView(R.id.appBar)
    AppBarLayout barLayout;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.imv_filter)
    ImageView imv_filter;
    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    @BindView(R.id.icon_share)
    LinearLayout icon_share;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;

    /**
     * Created in initViews. headAdapter holds the header modules; each successful reply clears it
     * and refills it.
     */
    public VirtualLayoutManager layoutManager;
    public ForumPlateTopDelegateAdapter headAdapter;
    /**
     * Both default to "not given" and are read from the activity intent in init. showShareDialog
     * passes them into LocalShareEntity.
     */
    public boolean fromSourceByAllPlat = false;
    public int childPlatIndex = -1;
    public String[] fragmentTitles = new String[3];
    //进入版块的id
    public String forumId = null;
    //进入版块的名字
    public String forumName = null;
    //是否task的根传递
    public boolean taskRoot = false;
    /**
     * Created when the fragment is constructed, so each instance has its own service proxy.
     */
    public ForumService forumService = ApiClient.instance().create(ForumService.class);
    /**
     * Stays -1 until a reply brings at least one tab. After that it follows the selected page and
     * goes out with RefreshEvent and the old-style publish intent.
     */
    public int tabId = -1;
    //筛选是否已更新
    public boolean sortApplied = false;
    //tab是否已产生
    public boolean tabsLoaded = false;
    /**
     * Both are 0 unless a deep link gives typeid or sortid. They are sent with every board
     * request. typeId also changes when a TypeSelectEvent arrives.
     */
    public int typeId = 0;
    public int sortId = 0;
    //筛选框是否展示
    public boolean filterShowing;

    /**
     * Filled from the reply's ext section. The listeners and the publish button read them later,
     * so they can be null before the first reply.
     */
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    public List<ForumPlateFilterEntity> filterList;
    public List<TypesBean> typeList;
    public ThemeTypeEntity themeType;
    public ForumPlatePagerAdapter pagerAdapter;
    public FilterPopup filterPopup;
    public TypePopup typePopup;
    /**
     * True while a board request is in flight. It makes showShareDialog show a toast instead of
     * opening.
     */
    public boolean loading;
    /**
     * Both are set from ext.getForum(). forumEntity is the one passed to the share dialog.
     */
    public InfoFlowForumExtEntity forumExt;
    public InfoFlowForumExtEntity forumEntity;//板块实体
    public ForumPlateShareEntity shareEntity;
    /**
     * initViews overwrites this from the R.string.bbs_publish resource. It is always compared
     * against the exact string "1".
     */
    public String publishFlag = "1";//是否显示发帖icon（悬浮按钮也会用和发帖icon一样的开关） 0不显示 1显示
    /**
     * Taken from forumExt.getIs_sort(). When it is 1, the publish button opens SelectTypeActivity
     * instead of a publish screen.
     */
    public int sortFlag;//0-不展示二级版块 1-展示二级版块（点击发帖进入区分）
    public ShareDialog shareDialog;
    /**
     * Set by updateFloatButton. While true, PublishVisibilityEvent with state 1 does not show
     * iv_publish.
     */
    public boolean floatEntranceShown = false;//是否已展示风格悬浮按钮（系统悬浮按钮）
    public String pageTitle = "";
    public boolean fromModule;

    /**
     * Stores its arguments under "fid", "isFromModule" and "pagettitle". init reads them back
     * under the same keys, so any change must be made on both sides.
     */
    public static ForumPlateFragment newInstance(String fid, boolean isFromModule, String pagetitle) {
        ForumPlateFragment fragment = new ForumPlateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fid", fid);
        bundle.putBoolean("isFromModule", isFromModule);
        bundle.putString("pagettitle", pagetitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    @Override
    public void init() {
        // The check avoids registering twice if init runs again. onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        //fragment模式获取相关参数
        if (getArguments() != null) {
            fromModule = getArguments().getBoolean("isFromModule");
            forumId = getArguments().getString("fid");
            pageTitle = getArguments().getString("pagettitle");
        }
        //非fragment获取相关参数
        if (!fromModule) {
            try {
                // Deep link: fid, typeid and sortid come from the URI query. A bad typeid leaves
                // typeId as it was (0 by default), while a bad sortid resets sortId to 0. For
                // example, typeid=5&sortid=x gives typeId 5 and sortId 0.
                if (Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
                    Uri data = getActivity().getIntent().getData();
                    if (data != null) {
                        forumId = data.getQueryParameter(EXTRA_FID);
                        //以下两个参数发生异常就不管，打开界面就好
                        String v_typeId = data.getQueryParameter("typeid");
                        String v_sortId = data.getQueryParameter("sortid");
                        try {
                            if (!TextUtils.isEmpty(v_typeId)) {
                                typeId = Integer.parseInt(v_typeId);
                            }
                        } catch (NumberFormatException e) {
                        }
                        try {
                            if (!TextUtils.isEmpty(v_sortId)) {
                                sortId = Integer.parseInt(v_sortId);
                            }
                        } catch (NumberFormatException e) {
                            sortId = 0;
                        }
                        // A deep link carries no board name, so it starts empty. updateForumName
                        // fills it once the reply arrives.
                        forumName = "";
                        if (getActivity().isTaskRoot()) {
                            taskRoot = true;
                        } else {
                            taskRoot = false;
                        }
                    }
                } else {
                    // Plain launch: the id and name come from intent extras. Any exception in this
                    // block, such as missing extras, is swallowed. The fields keep what they
                    // already had, and that then decides between loading and the empty state
                    // below.
                    forumId = getActivity().getIntent().getStringExtra("fid");
                    forumName = getActivity().getIntent().getExtras().getString(EXTRA_FNAME, "");
                }
            } catch (Exception e) {
            }
        }

        // With no board id, only the empty state is shown. Views, listeners and the request are
        // all skipped.
        if (!StringUtils.isEmpty(forumId)) {
            mLoadingView.showLoading(true);
            initViews();
            bindListeners();
            loadForumPlate();
        } else {
            mLoadingView.showEmpty(true);
        }

        // Read from the activity intent whichever way the fragment was created.
        fromSourceByAllPlat = getActivity().getIntent().getBooleanExtra(EXTRA_FROM_SOURCE_BY_ALLPLAT, false);
        childPlatIndex = getActivity().getIntent().getIntExtra(EXTRA_CHILD_PLAT_INDEX, -1);

        // The popups and typeList are created after the request was started. The reply handler
        // relies on them already existing.
        initTypePopup();
        initFilterPopup();

        // Starts the filter popup on page 0 to match the pager's first page. onPageSelected keeps
        // it in step after that.
        filterPopup.selectPage(0);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initPage() {
    }

    /**
     * 根据配置的信息来修改 fragment
     *
     * @param module
     */
    @Override
    public void bindModule(Module module) {
        // A configured module swaps the toolbar for the main tab bar and hides the publish button.
        // Double-tapping the tab bar reloads the visible page, as the toolbar double tap does.
        if (module != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.setModule(module);
            iv_publish.hide();
            mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    if (pagerAdapter == null) {
                        return;
                    }
                    pagerAdapter.refreshCurrent(viewpager.getCurrentItem());
                }
            });
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the ad view that GDTUtils.loadBannerAd put into flAd as its first child.
        if (flAd != null && flAd.getChildCount() > 0) {
            GDTUtils.destroyAdView(flAd.getChildAt(0));
        }
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.dismissPopup();
            filterPopup = null;
        }
        if (typePopup != null) {
            typePopup.dismissPopup();
        }

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void scrollToTop() {

    }

    /**
     * Login and user-info changes both refresh the main tab bar, so it shows the current account.
     */
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        refreshMainTabBar();
    }

    /**
     * 更新用户信息通知主页刷新
     */
    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        refreshMainTabBar();
    }

    public void onEvent(PublishVisibilityEvent publishVisibilityEvent) {
        // State 0 hides the publish button. State 1 shows it only if publishing is enabled and no
        // style float entrance has replaced it. Any other state is ignored.
        if (publishVisibilityEvent.getState() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (publishVisibilityEvent.getState() == 1) {
            if (iv_publish != null && "1".equals(publishFlag) && !floatEntranceShown) {
                iv_publish.show();
            }
        }
    }

    public void onEvent(TypeSelectEvent typeSelectEvent) {
        // Marks the type matching the event as selected and clears the rest. The typeid 0 entry is
        // the 全部 item added by loadForumPlate, so picking it puts the board name back as the
        // title. For example, picking typeid 5 sets the title to that type's name and typeId to 5.
        // Errors are swallowed, so a missing list just leaves the selection unchanged.
        typePopup.dismissPopup();
        try {
            for (int i = 0; i < typeList.size(); i++) {
                TypesBean typesBean = typeList.get(i);
                if (typesBean.getTypeid() == typeSelectEvent.getTypeId()) {
                    typesBean.setSelect(true);
                    if (typesBean.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(typesBean.getTypename());
                    }
                    typeId = typeSelectEvent.getTypeId();
                } else {
                    typesBean.setSelect(false);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * 下拉刷新事件通知
     *
     * @param refreshFinishEvent 刷新结束
     */
    public void onEvent(RefreshFinishEvent refreshFinishEvent) {
        // The pages post this event when their refresh ends. This stops the spinner started by
        // pull-to-refresh.
        srf_refresh.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the tab bar each time the fragment comes back to the foreground, so it
        // reflects any change made while away.
        refreshMainTabBar();
    }

    private void refreshMainTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    /**
     * The filter icon toggles the popup. Opening it tints the selected icon, anchors the popup
     * below the toolbar and shows the dimming mask.
     */
    public final void initFilterPopup() {
        filterPopup = new FilterPopup(getActivity());
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!filterShowing) {
                    ImageView imageView = imv_filter;
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_select);
                    PaiImageUtil.setTint(context, drawable, imageView);
                    filterShowing = true;
                    filterPopup.showBelow(toolbar);
                    aml_layout.show();
                } else {
                    filterShowing = false;
                    ImageView imageView = imv_filter;
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal);
                    ImageTintUtil.tintImage(context, R.color.color_666666, drawable, imageView);
                    if (filterPopup != null) {
                        filterPopup.dismissPopup();
                    }
                }
            }
        });
        // Runs on every dismissal, including taps outside the popup. It hides the mask, resets
        // filterShowing and restores the normal icon, so the icon state cannot drift from the
        // popup.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                aml_layout.hide();
                filterShowing = false;
                ImageView imageView = imv_filter;
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal);
                ImageTintUtil.tintImage(context, R.color.color_666666, drawable, imageView);
            }
        });
    }

    /**
     * typeList is one shared instance. loadForumPlate later clears and refills it and hands it to
     * typePopup. Both the title and the arrow open the popup anchored to the title. The title
     * stays disabled until a reply brings types.
     */
    public final void initTypePopup() {
        typeList = new ArrayList<>();
        typePopup = new TypePopup(getActivity());
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!typePopup.isShowing()) {
                    typePopup.show(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!typePopup.isShowing()) {
                    typePopup.show(tv_forum_name);
                }
            }
        });
    }

    /**
     * Converts a header item's data into a float-button entity by serializing the JSONObject and
     * parsing it back. Anything that is not a JSONObject, or fails to parse, yields null.
     */
    public final InfoFlowFloatButtonEntity parseFloatButton(Object object) {
        InfoFlowFloatButtonEntity infoFlowFloatButtonEntity = null;
        try {
            infoFlowFloatButtonEntity = JSON.parseObject(((JSONObject) object).toJSONString(), InfoFlowFloatButtonEntity.class);
        } catch (Exception e) {

        }

        return infoFlowFloatButtonEntity;
    }

    private void loadForumPlate() {
        loading = true;
        // The request uses the current typeId, forumId and sortId. The other arguments are fixed
        // as written.
        forumService.getForumPlateIndex(1, typeId, forumId, 0, sortId, null).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                if (data.getData() != null) {
                    // The header is cleared first, so a refresh replaces the modules rather than
                    // appending to them. updateFloatButton must run before addData because it
                    // removes the float-button items from the head list.
                    headAdapter.cleanData();
                    updateFloatButton(data.getData());
                    headAdapter.addData(data.getData().getHead());
                    if (GDTUtils.enableAd) {
                        GDTUtils.loadBannerAd(getActivity(), data.getData().getTop(),
                                flAd, "8_3");
                    }
                    ModuleDataEntity.DataEntity.ExtEntity ext = data.getData().getExt();
                    if (ext != null) {
                        ext.getTab_id();
                        tabs = ext.getTabs();
                        for (int i = 0; i < tabs.size(); i++) {
                            String tab_name = tabs.get(i).getTab_name();
                            int tab_id = tabs.get(i).getTab_id();
                        }
                        // The pager is built only once. Later replies update only the filter,
                        // type, share and name data below.
                        if (!tabsLoaded) {
                            viewpager.removeAllViews();
                            FragmentManager fragmentManager;
                            // Module mode uses the child manager. Otherwise it uses the parent
                            // manager, falling back to the activity's support manager. If there is
                            // no activity, the method returns, and the rest of this reply is not
                            // handled.
                            if (fromModule) {
                                fragmentManager = getChildFragmentManager();
                            } else {
                                fragmentManager = getFragmentManager();
                                if (fragmentManager == null && isAdded()) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    fragmentManager = getActivity().getSupportFragmentManager();
                                }
                            }
                            pagerAdapter = new ForumPlatePagerAdapter(fragmentManager, forumId, typeId, tabs, sortId);

                            viewpager.setAdapter(pagerAdapter);
                            tabLayout.setViewPager(viewpager);
                            // Keeps up to three pages on each side of the visible one alive, so
                            // switching tabs does not recreate their fragments.
                            viewpager.setOffscreenPageLimit(3);

                            // The default tab is the last tab whose id equals ext.getTabid(), or
                            // the first tab if none match. For example, tab ids [4, 9, 12] with
                            // tabid 9 select position 1 and set tabId to 9.
                            int position = 0;
                            //定位默认选中的tab
                            for (int i = 0; i < tabs.size(); i++) {
                                if (ext.getTabid() == tabs.get(i).getTab_id()) {
                                    position = i;
                                }
                            }
                            viewpager.setCurrentItem(position);
                            if (tabs.size() > 0) {
                                tabId = tabs.get(position).getTab_id();
                            }
                            tabsLoaded = true;
                        }
                        forumExt = ext.getForum();
                        if (forumExt != null) {
                            //获取筛选
                            filterList = forumExt.getSort();
                            // The filter icon appears only when sort options exist. setFilters
                            // runs only before any pull-to-refresh (sortApplied false), so later
                            // refreshes do not overwrite the user's choice.
                            if (filterList != null && filterList.size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                if (!sortApplied && filterPopup != null) {
                                    filterPopup.setFilters(filterList, sortId);
                                }
                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }
                            //获取版块
                            themeType = forumExt.getType();

                            if (themeType != null) {
                                //获取二级分类
                                List<TypesBean> newtypes = themeType.getTypes();
                                if (newtypes != null && newtypes.size() > 0) {
                                    // A type id from a deep link is matched against the list and,
                                    // if found, becomes the title. A 全部 entry with typeid 0 is
                                    // always put first and is selected only when nothing matched.
                                    // For example, typeId 7 missing from the list selects 全部 and
                                    // shows the board name.
                                    if (typeId > 0) {//默认二级分类
                                        boolean isSelect = false;
                                        for (TypesBean typesBean : newtypes) {
                                            if (typesBean.getTypeid() == typeId) {
                                                typesBean.setSelect(true);
                                                tv_forum_name.setText("" + typesBean.getTypename());
                                                isSelect = true;
                                                break;
                                            }
                                        }
                                        TypesBean selectDefault = new TypesBean();
                                        selectDefault.setTypeid(0);
                                        selectDefault.setTypename("全部");
                                        selectDefault.setSelect(!isSelect);
                                        newtypes.add(0, selectDefault);
                                        if (!isSelect) {
                                            tv_forum_name.setText(ext.getForum().getName() + "" + "");
                                        }
                                    } else {//默认全部
                                        TypesBean selectDefault = new TypesBean();
                                        selectDefault.setTypeid(0);
                                        selectDefault.setTypename("全部");
                                        selectDefault.setSelect(true);
                                        newtypes.add(0, selectDefault);
                                    }
                                    // Copies into the shared list instance that typePopup and
                                    // TypeSelectEvent handling use. Arrow and title are enabled so
                                    // the popup can open.
                                    typeList.clear();
                                    typeList.addAll(newtypes);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    typePopup.setTypes(typeList);
                                } else {
                                    // With no sub-categories, the arrow is hidden and the title
                                    // disabled, so the type popup cannot be opened.
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                }
                            }
                            sortFlag = forumExt.getIs_sort();
                        }


                        // May be null. In that case the share icon does nothing once loading ends.
                        shareEntity = ext.getShare();

                        // Updates the cached name for the publish intents and, only while no type
                        // is selected, the title.
                        if (ext.getForum() != null) {
                            updateForumName(ext.getForum());
                        }
                        forumEntity = ext.getForum();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                // A failed request shows the error view. Tapping it retries the whole board load.
                mLoadingView.showError(errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadForumPlate();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // A non-success server code shows the error view with that code. Unlike onFail, no
                // retry click is set here.
                mLoadingView.showError(data.getRet());
            }

            @Override
            public void onAfter() {
                // Clears the in-flight flag so the share icon can open the dialog again.
                loading = false;
            }
        });
    }


    private void bindListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        iv_publish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guests are sent to login. Logged-in users must pass the bind-phone check. Then
                // sortFlag 1 leads to picking a sub-category first; otherwise the publish style
                // setting picks the old or new publish screen. Any other style value does nothing.
                if (UserSession.getInstance().isLogin()) {
                    if (BindPhoneUtils.checkBindPhone(context, 1)) {
                        if (sortFlag == 1) {
                            //进入选择二级分类界面
                            Intent intent = new Intent(context, SelectTypeActivity.class);
                            intent.putExtra("fname", "" + forumName);
                            intent.putExtra("fid", "" + forumId);
                            context.startActivity(intent);
                        } else {
                            if (BaseSettingUtils.getInstance().getPublishStyle() == 0) {//旧版
                                if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                                    return;
                                }
                                // Removes the typeid 0 entry (the 全部 choice loadForumPlate adds)
                                // from the theme's type list before themeType goes into the
                                // intent. A later tap finds no such entry and removes nothing.
                                ThemeTypeEntity currentThemeType = themeType;
                                if (currentThemeType != null) {
                                    List<TypesBean> types = currentThemeType.getTypes();
                                    if (types != null && types.size() > 0) {
                                        TypesBean bean = null;
                                        for (int i = 0; i < types.size(); i++) {
                                            TypesBean typesBean = types.get(i);
                                            if (typesBean.getTypeid() == 0) {
                                                bean = typesBean;
                                                break;
                                            }
                                        }
                                        if (bean != null) {
                                            types.remove(bean);
                                        }
                                    }
                                }
                                //进入发帖界面

                                Intent intent = new Intent(context, ForumPublishActivity.class);
                                intent.putExtra("fname", "" + forumName);
                                intent.putExtra(EXTRA_FID, "" + forumId);
                                intent.putExtra("ftheme", themeType);
                                intent.putExtra("type_id", typeId);
                                intent.putExtra("tab_id", tabId);
                                context.startActivity(intent);
                            } else if (BaseSettingUtils.getInstance().getPublishStyle() == 1) {//新版
                                try {
                                    // The new publish screen needs a numeric board id. A
                                    // non-numeric forumId is swallowed and nothing opens.
                                    NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(forumId), "", 0);
                                } catch (NumberFormatException e) {
                                }
                            }
                        }
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        // Double-tapping the toolbar reloads only the page currently shown. It does nothing before
        // the pager exists.
        rl_toolbar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                if (pagerAdapter == null) {
                    return;
                }
                pagerAdapter.refreshCurrent(viewpager.getCurrentItem());
            }
        });

        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the filter as user-owned, reloads the header data, and tells the pages to
                // reload through a RefreshEvent carrying the current tabId. The spinner stops when
                // RefreshFinishEvent arrives.
                sortApplied = true;
                loadForumPlate();
                RefreshEvent refreshEvent = new RefreshEvent(0);
                refreshEvent.tabId = tabId;
                MyApplication.getBus().post(refreshEvent);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int selectPage) {
                // Page index 2 hides the filter icon. Other pages show it again only when sort
                // options exist, and move the filter popup to that page.
                if (selectPage == 2) {
                    //调查不用筛选
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (filterList != null && filterList.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    if (filterPopup != null) {
                        filterPopup.selectPage(selectPage);
                    }
                }

                if (tabs != null) {
                    // Keeps tabId on the selected tab, so refresh events and the old-style publish
                    // intent target that tab.
                    tabId = tabs.get(selectPage).getTab_id();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    private void showShareDialog() {
        // Refuses while a board request is in flight, because shareEntity and forumEntity may
        // still be stale or unset. The dialog is built once and reused for each share.
        if (loading) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareEntity != null) {
            if (shareDialog == null) {
                shareDialog = new ShareDialog.Builder(context, 6).build();
            }
            ShareEntity shareEntitya = new ShareEntity(forumId, shareEntity.getTitle(), shareEntity.getUrl(), shareEntity.getDesc(), shareEntity.getImage(), 6, 0, 0, 1, shareEntity.getDirect());
            LocalShareEntity localShareEntity = new LocalShareEntity(forumId, shareEntity.getUrl(), 6, forumEntity
                    .getIsfavor(), fromSourceByAllPlat, childPlatIndex, forumEntity);
            shareDialog.show(shareEntitya, localShareEntity, null);
        }

    }

    private void initViews() {
        refreshMainTabBar();

        // Publishing visibility comes from a string resource and is compared against "1".
        // updateFloatButton later reapplies the same rule.
        publishFlag = DimenUtils.getString(R.string.bbs_publish);
        if ("1".equals(publishFlag)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }

        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        toolbar.setContentInsetsAbsolute(0, 0);
        barView = toolbar; // the module's bar colour goes on the title bar
        // 标题
        TextAppender.appendText(new StringBuilder(""), forumName, tv_forum_name);
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);
        int powerfulsearch = BaseSettingUtils.getInstance().getSearchMode();
        // Search mode 2 shows a search icon. It builds a URL from the app_name_pinyin resource and
        // the powerfulsearch path with type=thread and category_id set to this board, then opens
        // it with login required.
        if (powerfulsearch == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap params = MapParams.of("type", "thread");
                    params.put("category_id", forumId);
                    String urlStr = UrlHelper.Companion
                            .buildUrl(DimenUtils.getString(R.string.app_name_pinyin), "powerfulsearch", params);
                    AppNavigator.openUrlWithLogin(context, urlStr, false);
                }
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }
        // The header uses a VirtualLayoutManager with a delegate adapter that shares the
        // RecyclerView's view pool. ModuleDivider draws separators based on the adapter's child
        // adapters.
        layoutManager = new VirtualLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        headAdapter = new ForumPlateTopDelegateAdapter(context, rv_content.getRecycledViewPool(),
                layoutManager, 0);

        if (rv_content.getItemAnimator() != null) {
            // A change duration of 0 makes item updates redraw immediately, without the default
            // cross-fade.
            rv_content.getItemAnimator().setChangeDuration(0);
        }
        rv_content.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));
        rv_content.setAdapter(headAdapter);
        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0). For
        // example, offset -40 while collapsing disables it, so scrolling the bar back does not
        // trigger a refresh.
        barLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                srf_refresh.setEnabled(true);
            } else {
                srf_refresh.setEnabled(false);
            }
        });

        setTitleText(tv_forum_name, pageTitle);
    }

    /**
     * Module mode never handles float buttons. The head list is scanned from the end, so removing
     * items does not shift the indices still to be visited. Every type 2107 item is removed, even
     * if it has no usable data. When several are valid, the one with the lowest index wins because
     * it is reached last. For example, valid items at 1 and 4 give the entrance from index 1.
     */
    private void updateFloatButton(ModuleDataEntity.DataEntity dataEntity) {
        if (fromModule) {
            return;
        }
        FloatEntrance floatEntrance = null;
        if (dataEntity.getHead() != null) {
            for (int index = dataEntity.getHead().size() - 1; index >= 0; index--) {
                if (dataEntity.getHead().get(index).getType() == 2107) {
                    Object header = dataEntity.getHead().get(index).getData();
                    InfoFlowFloatButtonEntity temp = parseFloatButton(header);
                    if (temp != null && temp.items != null && temp.items.size() > 0) {
                        floatEntrance = FloatButtonHelper.createFloatEntrance(temp, context);
                    }
                    dataEntity.getHead().remove(index);
                }
            }
        }
        // A style float entrance replaces the publish button. Otherwise the entrance is hidden on
        // host and the button follows publishFlag.
        floatEntranceShown = floatEntrance != null;
        //是否显示风格悬浮按钮
        if (floatEntranceShown) {
            iv_publish.hide();
            FloatButtonHelper.showFloatEntrance(floatEntrance, null, host);
        } else {
            FloatButtonHelper.hideFloatEntrance(host);
            if ("1".equals(publishFlag)) {
                iv_publish.show();
            } else {
                iv_publish.hide();
            }
        }
    }


    /**
     * The title changes only when no sub-category is selected (typeId 0), so a chosen type's name
     * stays shown. The cached forumName used by the publish intents is always updated.
     */
    public void updateForumName(InfoFlowForumExtEntity forumExtEntity) {
        if (typeId == 0) {
            tv_forum_name.setText(forumExtEntity.getName());
        }
        forumName = "" + forumExtEntity.getName();
    }
}
