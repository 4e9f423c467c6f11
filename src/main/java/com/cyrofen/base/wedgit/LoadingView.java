package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state layer over a screen's content: a spinner while loading, a failure notice that a tap
 * retries, or an empty notice; dismissed, the content shows. The flag that several calls take
 * says whether the layer covers the content with its own background (true) or lets it show
 * through (false).
 */
public class LoadingView extends FrameLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_FAILED = 2;
    private static final int STATE_EMPTY = 3;

    private final ProgressBar progressBar;
    private final TextView messageView;
    private int state = STATE_NONE;
    private OnClickListener onFailedClickListener;
    private OnClickListener onEmptyClickListener;
    private TextView backButton;
    private ImageView shareIv;

    public LoadingView(Context context) {
        this(context, null);
    }

    /** From a layout: keeps the id given there. */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.DKGRAY);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        messageView.setPadding(pad, pad, pad, pad);
        box.addView(progressBar);
        box.addView(messageView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_FAILED && onFailedClickListener != null) {
                    onFailedClickListener.onClick(v);
                } else if (state == STATE_EMPTY && onEmptyClickListener != null) {
                    onEmptyClickListener.onClick(v);
                }
            }
        });
        setVisibility(GONE);
    }

    private void show(int newState, boolean cover, String message) {
        state = newState;
        setBackgroundColor(cover ? Color.WHITE : Color.TRANSPARENT);
        progressBar.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        messageView.setText(message);
        messageView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        messageView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        if (shareIv != null) {
            shareIv.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean cover) {
        show(STATE_LOADING, cover, null);
    }

    public void showLoadingView() {
        showLoading();
    }

    public void showLoadingView(boolean cover) {
        showLoading(cover);
    }

    /** A failure; a tap on the layer calls the failed-click listener (a retry). */
    public void showFailed() {
        showFailed(true);
    }

    public void showFailed(boolean cover) {
        show(STATE_FAILED, cover, "加载失败，点击重试");
    }

    /** A failure with the server's or the transport's code shown. */
    public void showFailed(int code) {
        showFailed(true, code);
    }

    public void showFailed(boolean cover, int code) {
        show(STATE_FAILED, cover, "加载失败（" + code + "），点击重试");
    }

    public void showFailed(boolean cover, String message) {
        show(STATE_FAILED, cover, message);
    }

    /** A failure whose tap calls listener; retryVisibility (a View visibility) says whether it offers a retry. */
    public void showFailed(OnClickListener listener, int retryVisibility) {
        setOnFailedClickListener(listener);
        showFailed(true);
        setShowRetry(retryVisibility == VISIBLE);
    }

    /** Whether the failure notice offers a retry. */
    public void setShowRetry(boolean showRetry) {
        if (state == STATE_FAILED) {
            messageView.setText(showRetry ? "加载失败，点击重试" : "加载失败");
        }
    }

    public void dismissFailed() {
        if (state == STATE_FAILED) {
            dismissLoadingView();
        }
    }

    public void showError(int code) {
        showFailed(code);
    }

    public void showEmpty() {
        showEmpty(true);
    }

    public void showEmpty(boolean cover) {
        show(STATE_EMPTY, cover, "暂无内容");
    }

    /** A message in place of the content (no retry). */
    public void showMessage(String message, boolean cover) {
        showEmpty(message, cover);
    }

    public void showEmpty(String message) {
        showEmpty(message, true);
    }

    public void showEmpty(String message, boolean cover) {
        show(STATE_EMPTY, cover, TextUtils.isEmpty(message) ? "暂无内容" : message);
    }

    /** The empty notice with a picture above its message. */
    public void showEmpty(Drawable icon, String message, boolean cover) {
        showEmpty(message, cover);
        messageView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    /** The notice that the page needs a signed-in user. */
    public void showNoLogin(boolean cover) {
        show(STATE_EMPTY, cover, "登录后查看");
    }

    /**
     * The page of a user that no longer exists (uid, followed by the viewer or not): the server's
     * message, and a share button at the top right when showShare.
     */
    public void showUserNotExist(String uid, boolean isFollow, boolean cover, boolean showShare, String message) {
        show(STATE_EMPTY, cover, TextUtils.isEmpty(message) ? "该用户不存在" : message);
        getShareIv().setVisibility(showShare ? VISIBLE : GONE);
    }

    public void setUserNotExistBackListener(OnClickListener listener) {
        setOnBackClickListener(listener, 0);
    }

    /** The share button at the layer's top right. */
    public ImageView getShareIv() {
        if (shareIv == null) {
            shareIv = new ImageView(getContext());
            shareIv.setImageResource(android.R.drawable.ic_menu_share);
            addView(shareIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return shareIv;
    }

    public void dismissLoadingView() {
        state = STATE_NONE;
        setVisibility(GONE);
    }

    public void dismissLoading() {
        dismissLoadingView();
    }

    public void hideLoading() {
        dismissLoadingView();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public boolean isShowLoading() {
        return isShowing() && state == STATE_LOADING;
    }

    public boolean isShowFailed() {
        return isShowing() && state == STATE_FAILED;
    }

    public void setOnFailedClickListener(OnClickListener listener) {
        onFailedClickListener = listener;
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        onEmptyClickListener = listener;
    }

    /** Shows a back button at the layer's top left (topOffset pixels down, below a status bar) that calls listener. */
    public void setOnBackClickListener(OnClickListener listener, int topOffset) {
        if (backButton == null) {
            backButton = new TextView(getContext());
            backButton.setText("返回");
            backButton.setTextColor(Color.DKGRAY);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            backButton.setPadding(pad, pad, pad, pad);
            addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        ((LayoutParams) backButton.getLayoutParams()).topMargin = topOffset;
        backButton.setOnClickListener(listener);
        backButton.setVisibility(VISIBLE);
    }

    public void hideBackButton() {
        if (backButton != null) {
            backButton.setVisibility(GONE);
        }
    }
}
