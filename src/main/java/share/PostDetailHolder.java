package share;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrofen.base.entity.CusShareEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.wedgit.share.ShareItemListener;
import com.pelmevex.app130937.wedgit.share.adapter.ShareManagerAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;

import jsbridge.JsCallback;
import webview.IWebView;

/**
 * A post's share and options sheet: sharing (system share sheet), open in browser, the manage
 * panel (ShareManagerAdapter: copy link, manage, delete one's own thread, collect, report, and the
 * reader options the Builder switches on: jump to page, author only, reverse order, refresh), plus
 * the items the page adds itself (custom share list). The screen hears the changes through its
 * ShareItemListener.
 */
public class PostDetailHolder {

    /** The page whose share items and shares this sheet serves. */
    public static class ShareView {
        public IWebView webView;
    }

    /** The page's own items; picking one calls its JS function on webview. */
    public static class CustomShareAdapter {
        public IWebView webview;
        private final List<CusShareEntity> items = new ArrayList<>();
    }

    public static class Builder {
        private final Context context;
        private final int from;
        public boolean showManage;
        public boolean showPinned;
        public boolean showEditLink;
        public boolean showOwnerEdit;
        public boolean showPaidOption;
        public boolean showHiddenOption;
        public boolean showCollect = true;
        public boolean showReport = true;
        public boolean showCopyLink = true;
        public boolean showJumpPage = true;
        public boolean showOnlyAuthor = true;
        public boolean showReverse = true;
        public boolean showFontSize = true;
        public boolean showNightMode = true;

        public Builder(Context context, int from) {
            this.context = context;
            this.from = from;
        }

        public PostDetailHolder build() {
            return new PostDetailHolder(this, false);
        }

        /** limited: only sharing and the page's own items are offered. */
        public PostDetailHolder buildLimited(boolean limited) {
            return new PostDetailHolder(this, limited);
        }
    }

    /** The manage panel's actions (ShareManagerAdapter's item types and messages). */
    static final int ACTION_REFRESH = 1;
    static final int ACTION_COPY_LINK = 2;
    static final int ACTION_MANAGE = 3;
    static final int ACTION_DELETE = 4;
    static final int ACTION_COLLECT = 7;
    static final int ACTION_REPORT = 9;
    static final int ACTION_VIEW_AUTHOR = 12;
    static final int ACTION_SORT = 13;
    static final int ACTION_TO_PAGE = 14;

    public ShareItemListener listener;
    /** The manage panel of the sheet last shown. */
    public ShareManagerAdapter managerAdapter;
    public final ShareView shareView = new ShareView();
    public final CustomShareAdapter customShareAdapter = new CustomShareAdapter();
    /** Hides "open in browser". */
    public boolean outOpenHidden;

    private final Builder builder;
    private final boolean limited;
    private boolean shareHidden;
    private Dialog dialog;

    private PostDetailHolder(Builder builder, boolean limited) {
        this.builder = builder;
        this.limited = limited;
    }

    /** Hides the share entries (the page asked not to be shared). */
    public void setShareHidden(boolean shareHidden) {
        this.shareHidden = shareHidden;
    }

    public void setCustomShareList(List<CusShareEntity> list) {
        customShareAdapter.items.clear();
        if (list != null) {
            customShareAdapter.items.addAll(list);
        }
    }

    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        shareFull(true, true, shareEntity, localShareEntity, bitmap);
    }

    public void shareSimple(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        shareFull(false, false, shareEntity, localShareEntity, bitmap);
    }

    /** withOptions adds the reader options, withManage the collect and report entries. */
    public void shareFull(boolean withOptions, boolean withManage, final ShareEntity shareEntity,
            final LocalShareEntity localShareEntity, Bitmap bitmap) {
        final Context context = builder.context;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        dialog = new Dialog(context);
        if (!shareHidden && shareEntity != null) {
            addItem(list, "分享", new Runnable() {
                public void run() {
                    ShareHelper.share(context, shareEntity);
                }
            });
        }
        final String link = localShareEntity != null && !TextUtils.isEmpty(localShareEntity.getLink())
                ? localShareEntity.getLink() : shareEntity != null ? shareEntity.getLink() : null;
        if (!outOpenHidden && !TextUtils.isEmpty(link)) {
            addItem(list, "在浏览器打开", new Runnable() {
                public void run() {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
            });
        }
        // the manage panel: copy link, manage, delete, collect, report and the reader options
        List<Integer> actions = new ArrayList<>();
        if (!limited && localShareEntity != null) {
            if (builder.showCopyLink && !TextUtils.isEmpty(link)) {
                actions.add(ACTION_COPY_LINK);
            }
            if (withManage) {
                if (builder.showManage) {
                    actions.add(ACTION_MANAGE);
                }
                if (localShareEntity.getAuthorId() != 0 && localShareEntity.getAuthorId() == UserSession.getInstance().getUid()) {
                    actions.add(ACTION_DELETE);
                }
                if (builder.showCollect) {
                    actions.add(ACTION_COLLECT);
                }
                if (builder.showReport) {
                    actions.add(ACTION_REPORT);
                }
            }
            if (withOptions && listener != null) {
                if (builder.showJumpPage) {
                    actions.add(ACTION_TO_PAGE);
                }
                if (builder.showOnlyAuthor) {
                    actions.add(ACTION_VIEW_AUTHOR);
                }
                if (builder.showReverse) {
                    actions.add(ACTION_SORT);
                }
                actions.add(ACTION_REFRESH);
            }
        }
        if (!actions.isEmpty()) {
            managerAdapter = new ShareManagerAdapter(context, new Handler(Looper.getMainLooper(), this::onAction), actions);
            managerAdapter.setShareEntity(localShareEntity);
            RecyclerView panel = new RecyclerView(context);
            panel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            panel.setAdapter(managerAdapter);
            list.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (final CusShareEntity item : customShareAdapter.items) {
            addItem(list, item.getTitle(), new Runnable() {
                public void run() {
                    IWebView webView = customShareAdapter.webview != null ? customShareAdapter.webview : shareView.webView;
                    if (webView != null) {
                        JsCallback.invokeWithData(webView, "", item.getCallbackName());
                    }
                }
            });
        }
        addItem(list, "取消", null);
        showAtBottom(dialog, list);
    }

    /**
     * What the manage panel reports (ShareManagerAdapter's messages): the sheet closes, and the
     * page hears the change: 1 reload, 4 the thread was deleted (the page closes), 7 the new
     * collect state (arg1), 12 author only (arg1 1) or all, 13 the order turned, 14 jump to a page.
     */
    private boolean onAction(Message message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener == null) {
            return true;
        }
        switch (message.what) {
            case ACTION_REFRESH:
                listener.onReload();
                break;
            case ACTION_DELETE:
                listener.onFinish();
                break;
            case ACTION_COLLECT:
                listener.onCollectChanged(message.arg1);
                break;
            case ACTION_VIEW_AUTHOR:
                listener.onFilterChanged(message.arg1 == 1 ? 1 : 0);
                break;
            case ACTION_SORT:
                listener.onReverseOrder();
                break;
            case ACTION_TO_PAGE:
                listener.onJumpPage();
                break;
            default:
                break;
        }
        return true;
    }

    private void addItem(LinearLayout list, String title, Runnable action) {
        addSheetItem(dialog, list, title, action);
    }

    /** One entry of a bottom sheet's list (also ShareDialog's): a tap closes the sheet, then runs action, if any. */
    public static void addSheetItem(final Dialog sheet, LinearLayout list, String title, final Runnable action) {
        TextView item = new TextView(list.getContext());
        int padding = (int) (list.getResources().getDisplayMetrics().density * 14);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setText(title);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                if (action != null) {
                    action.run();
                }
            }
        });
        list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows list in sheet at the bottom of the screen, full width, scrolling when it is long. */
    public static void showAtBottom(Dialog sheet, LinearLayout list) {
        ScrollView scroll = new ScrollView(sheet.getContext());
        scroll.addView(list);
        sheet.setContentView(scroll);
        if (sheet.getWindow() != null) {
            sheet.getWindow().setGravity(Gravity.BOTTOM);
            sheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        sheet.show();
    }
}
