package share;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.entity.CusShareEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ReportHelper;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.wedgit.share.ShareItemListener;

import java.util.ArrayList;
import java.util.List;

import jsbridge.JsCallback;
import webview.IWebView;

/**
 * A post's share and options sheet: sharing (system share sheet), copy link, open in browser,
 * collect, report, and the reader options the Builder switches on (jump to page, author only,
 * reverse order, refresh), plus the items the page adds itself (custom share list). The screen
 * hears the reader options through its ShareItemListener.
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

    public ShareItemListener listener;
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
        if (!limited && builder.showCopyLink && !TextUtils.isEmpty(link)) {
            addItem(list, "复制链接", new Runnable() {
                public void run() {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
                    Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
                }
            });
        }
        if (!outOpenHidden && !TextUtils.isEmpty(link)) {
            addItem(list, "在浏览器打开", new Runnable() {
                public void run() {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
            });
        }
        if (!limited && withManage && localShareEntity != null) {
            if (builder.showCollect) {
                final boolean collected = localShareEntity.getIsCollect() == 1;
                addItem(list, collected ? "取消收藏" : "收藏", new Runnable() {
                    public void run() {
                        localShareEntity.setIsCollect(collected ? 0 : 1);
                        if (listener != null) {
                            listener.onCollectChanged(collected ? 0 : 1);
                        }
                    }
                });
            }
            if (builder.showReport) {
                addItem(list, "举报", new Runnable() {
                    public void run() {
                        ReportHelper.reportForumThread(context, Integer.parseInt(localShareEntity.getTid()), localShareEntity.getAuthorId());
                    }
                });
            }
        }
        if (!limited && withOptions && listener != null) {
            if (builder.showJumpPage) {
                addItem(list, "跳页", new Runnable() {
                    public void run() {
                        listener.onJumpPage();
                    }
                });
            }
            if (builder.showOnlyAuthor) {
                addItem(list, "只看楼主", new Runnable() {
                    public void run() {
                        listener.onFilterChanged(1);
                    }
                });
            }
            if (builder.showReverse) {
                addItem(list, "倒序查看", new Runnable() {
                    public void run() {
                        listener.onReverseOrder();
                    }
                });
            }
            addItem(list, "刷新", new Runnable() {
                public void run() {
                    listener.onReload();
                }
            });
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
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onFinish();
            }
        });
        showAtBottom(dialog, list);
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
