package com.pelmevex.app130937.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.js.WapAppInterface;
import com.pelmevex.app130937.wedgit.dialog.BottomActionDialog;
import com.pelmevex.app130937.wedgit.dialog.MoreActionDialog;
import com.pelmevex.app130937.wedgit.dialog.PagePopupDialog;
import com.pelmevex.app130937.wedgit.dialog.PhotoDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.DrawableUtils;
import com.cyrofen.base.util.ThemeUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.StringUtils;
import config.AppConfig;
import debug.DebugFunction;
import helper.EditorHelper;
import account.UserSession;
import webview.IWebView;
import webview.WebViewBridge;

public class SystemPostActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_page)
    TextView tvPage;

    @BindView(R.id.rel_root)
    LinearLayout rel_root;

    public boolean isVideoPlaying;
    /**
     * lastAutoLoadTime holds the first toolbar click time for double-click detection. 0 means no
     * click is pending.
     */
    public long lastAutoLoadTime = 0L;
    public long currentTime = 0L;


    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;


    @BindView(R.id.cover)
    View cover;

    public PagePopupDialog shareDialog2;

    public int collectState;
    public int likedState;
    public int canDelete;

    public PhotoDialog photoDialog;
    public MoreActionDialog moreDialog;

    public BottomActionDialog bottomDialog;

    public WebViewBridge jsBridge;
    public WapAppInterface wapInterface;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public ImageView likeIcon;
    public EditorHelper editorHelper;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;

    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;

    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_comment)
    ImageView imvComment;

    public int fid;
    public int authorId;
    public int pageCount;
    public String shareImage, author;
    public String shareTitle;
    public String directUrl;
    public int forumId2;
    public String forumName2;
    public String shareContent;
    public String shareUrl;


    public View fullVideoView;
    public FrameLayout webContainer;
    public String extraData = "";

    public String threadId = null;
    public String replyId = "0";
    public int canPostReply = 0;
    public int startIndex = 0;
    public int nextPage = 2;
    public int loadedCount = 0;
    /**
     * pageNum is 1-based and is expected to lie within 1..totalPages.
     */
    public int pageNum = 1;
    public int totalPages = 1;
    public boolean isLoadingMore = false;
    public int savedScrollY = 0;
    /**
     * Toggled only through the debug function registered in initView.
     */
    public boolean isImmersive = false;

    private void initView() {
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        likeIcon = (ImageView) findViewById(R.id.imv_like);
        shareDialog2 = new PagePopupDialog(mContext);
        moreDialog = new MoreActionDialog(mContext);
        // In dark mode the comment icon is tinted white.
        if (ThemeUtils.isDarkMode()) {
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ll_bottom.setVisibility(View.VISIBLE);
                // The scroll position is saved before the paging state is reset. The bottom bar is
                // shown again because a refresh reloads the whole post.
                saveScrollPosition();
                resetPageStateOf(SystemPostActivity.this);
                ensureSettingsAndLoad();
            }
        });


        // 显示页数弹窗
        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPagePopupDialog(SystemPostActivity.this).showAt(totalPages, pageNum, toolbar);
            }
        });


        // 设置监听器
        shareDialog2.setListener(new PagePopupDialog.Listener() {
            @Override
            public void onShow() {
                // The cover is made visible before its show animation starts so the animation is
                // seen. On dismiss, the hide animation is started and the cover is then set to
                // GONE.
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(shareDialog2.getShowAnimation(getPageContext(SystemPostActivity.this)));

                Drawable drawable = ContextCompat.getDrawable(getDialogContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                // setCompoundDrawables uses the drawable's own bounds, so bounds must be set first
                // or the arrow is not drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onDismiss() {
                cover.startAnimation(shareDialog2.getHideAnimation(getDialogContext2(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);


                Drawable drawable = ContextCompat.getDrawable(getActivityContext2(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onPageSelected(int selectedPage) {

                setSortType(SystemPostActivity.this, selectedPage);
                // replyId goes back to its initial "0" before loading the chosen page.
                replyId = "0";
                ensureSettingsAndLoad();
            }
        });


        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A collectState of 1 means already collected, so the request sends 0 to cancel.
                // Otherwise it sends 1 to collect.
                if (getCollectState(SystemPostActivity.this) == 1) {
                    showProgress("正在取消收藏...");
                    requestCollect(Integer.parseInt(threadId), 0);
                } else {
                    showProgress("正在收藏...");
                    requestCollect(Integer.parseInt(threadId), 1);
                }
            }
        });

        MyApplication.getBus().register(this);

        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                // The flag is persisted so the share red point stays hidden on later visits once
                // it has been tapped.
                AppConfig.getInstance().putBoolean("forum_has_show_share_red_point", true);

            }
        });

        bindActions();
        initListener();


        // 双击标题栏回到顶部
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canLoadMoreOf(SystemPostActivity.this)) {
                    if (lastAutoLoadTime > 0L) {
                        currentTime = System.currentTimeMillis();
                        // Only when canLoadMoreOf is false: two toolbar clicks less than 200 ms
                        // apart scroll the web view to the top. A lastAutoLoadTime of 0 means no
                        // first click is pending.
                        if (currentTime - lastAutoLoadTime < 200L) {
                            getWebViewOf(SystemPostActivity.this).scrollTo(0, 0);

                            // Clearing the timestamp makes a third quick click start a new pair
                            // instead of scrolling again. isVideoPlaying ends up true only right
                            // after a completed double click.
                            lastAutoLoadTime = 0L;
                            isVideoPlaying = true;
                            return;
                        }
                    }

                    // Any other click becomes the first click of a possible pair.
                    lastAutoLoadTime = System.currentTimeMillis();
                    isVideoPlaying = false;
                }

            }
        });
        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                // This debug switch flips isImmersive and reports which address mode is now
                // active.
                isImmersive = !isImmersiveOf(SystemPostActivity.this);
                return isImmersive ? "固定地址" : "正常地址";
            }

        });


        // This runs last, after every click listener and dialog has been set up.
        adjustButtonWidths();
    }


    private void initListener() {

        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replyFloorOf(SystemPostActivity.this);
            }
        });

        editorHelper = new EditorHelper();
        editorHelper.bind(rl_forum_detail_like, new EditorHelper.LikeClickListener() {
            @Override
            public void onClick() {
                setPhotoShown(SystemPostActivity.this, false);
                if (UserSession.getInstance().isLoggedIn()) {
                    // A fid of 0 means the post data has not arrived yet. Liking is refused until
                    // it has.
                    if (fid == 0) {
                        Toast.makeText(getToastContextOf(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The like type is chosen from the state before the toggle: 2 when not yet
                    // liked, 3 when already liked.
                    if (likedState == 0) {
                        editorHelper.likeType = 2;
                    } else {
                        editorHelper.likeType = 3;
                    }

                    AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getAnimatorContext(SystemPostActivity.this), R.animator.btn_like_click);
                    animatorSet.setTarget(likeIcon);
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            try {
                                // The icon is picked from the pre-toggle state, so it shows the
                                // state after toggleLike runs.
                                if (getLikedState(SystemPostActivity.this) == 0) {
                                    likeIcon.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(getDrawableContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getTintContext(SystemPostActivity.this))));
                                } else {
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                toggleLike(null);

                            } catch (Exception e) {
                            }

                        }
                    });


                } else {
                    // This guards against opening several login screens from repeated taps.
                    if (isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(getLoginContext(SystemPostActivity.this), LoginActivity.class);
                    startActivity(intent);
                }


            }
        });

        moreDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pageNumStr = getMoreDialog(SystemPostActivity.this).getPageInput().getText().toString();
                boolean isEmpty= StringUtils.isEmpty(pageNumStr.trim());
                if(isEmpty){
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数",Toast.LENGTH_SHORT).show();
                    return;
                }
                int pageNum2 = 0;

                try {
                    // The untrimmed text is parsed, so input with spaces around the digits fails
                    // here. Any parse failure leaves 0, which the range check below rejects.
                    pageNum2 = Integer.valueOf(pageNumStr);
                } catch (NumberFormatException e) {
                    pageNum2 = 0;

                }

                // Pages are 1-based. Only 1..totalPages is accepted, so the stored pageNum never
                // leaves that range through this dialog.
                if (pageNum2 >= 1 && pageNum2 <= totalPages) {

                    pageNum = pageNum2;
                    hideKeyboardOf(SystemPostActivity.this);
                    moreDialog.dismiss();
                    ensureSettingsAndLoad();
                } else {
                    Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                }

            }
        });

        moreDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboardOf(SystemPostActivity.this);
                moreDialog.dismiss();
            }
        });

    }

    private void resetPageState() {
        // 重置分页状态
        startIndex = 0;
        nextPage = 2;
        loadedCount = 0;
        pageNum = 1;
        totalPages = 1;
    }

    /**
     * These static helpers read or write activity fields and call private methods for code that
     * holds the activity instance. The context getters all return the same mContext.
     */
    public static void setShareImage(SystemPostActivity activity, String shareImage) {
        activity.shareImage = shareImage;
    }

    public static void enterFullscreenVideoOf(SystemPostActivity activity, View view) {
        activity.enterFullscreenVideo(view);
    }

    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setAuthorId(SystemPostActivity activity, int authorId) {
        activity.authorId = authorId;
    }

    public static String formatUrlOf(SystemPostActivity activity, String url) {
        return activity.formatUrl(url);
    }

    public static Context getToastContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setCanDelete(SystemPostActivity activity, int canDelete) {
        activity.canDelete = canDelete;
    }

    public static IWebView getWebViewOf(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static Context getViewContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setSavedScrollY(SystemPostActivity activity, int savedScrollY) {
        activity.savedScrollY = savedScrollY;
    }

    public static String getPostUrlOf(SystemPostActivity activity) {
        return activity.getPostUrl();
    }

    public static Context getToastContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setLoadingMore(SystemPostActivity activity, boolean loadingMore) {
        activity.isLoadingMore = loadingMore;
    }

    public static void replyFloorOf(SystemPostActivity activity) {
        activity.replyFloor();
    }

    public static Context getAnimatorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setShareTitle(SystemPostActivity activity, String shareTitle) {
        activity.shareTitle = shareTitle;
    }

    public static void hideKeyboardOf(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    public static Context getDrawableContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setFid(SystemPostActivity activity, int fid) {
        activity.fid = fid;
    }

    public static void reloadPostOf(SystemPostActivity activity) {
        activity.reloadPost();
    }

    public static Context getTintContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    private IWebView getIWebview() {
        return getWebviewStrategy().getWebView();
    }

    private WebViewBridge getWebviewStrategy() {
        // The web view is created lazily and recreated whenever the bridge or its view is missing.
        // The X5 setting is read only at creation time, so changing it later does not affect an
        // existing view.
        if (jsBridge == null || jsBridge.getWebView() == null) {
            IWebView view = BaseSettingUtils.getInstance().isX5Enabled() ? new CustomWebviewX5(this) : new CustomWebview(this);

            // 绑定到桥对象
            jsBridge = new WebViewBridge(view);
        }
        return jsBridge;
    }


    private void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //判断键盘是否是弹出状态
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                imm.hideSoftInputFromWindow(moreDialog.getPageInput().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
