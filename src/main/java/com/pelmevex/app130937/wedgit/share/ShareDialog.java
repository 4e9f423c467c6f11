/*
 * Builds a vertical list of text items inside a Dialog; each tap closes the dialog and then runs
 * that item's action. Sharing and browser opening use the ForumShareEntity directly. Collect calls
 * the server and reports a new state to the listener on success. Refresh, order, author-only and
 * page jump only tell the listener. filterType and onlyAuthor hold the toggles' values:
 * setReadStatus sets them from outside, and the order and author taps flip them between 0 and 1.
 */
package com.pelmevex.app130937.wedgit.share;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ShareHelper;
import com.pelmevex.app130937.api.EntityRequester;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.SimpleReplyEntity;
import com.pelmevex.app130937.entity.forum.ForumShareEntity;
import com.wangjing.utilslibrary.DimenUtils;

/**
 * The WAP thread page's share and read-settings panel: share the thread, open it in a browser,
 * collect it, refresh, reverse the replies' order, show the author's replies only, jump to a page.
 * The read settings and the collect state go to the screen through OnShareActionListener.
 */
public class ShareDialog extends Dialog {

    public interface OnShareActionListener {
        void onRefresh();

        void onOrderChanged(int filterType);

        void onOnlyAuthorChanged(int onlyAuthor);

        void onJumpPage();

        void onCollectChanged(int isCollect);
    }

    private final ForumShareEntity entity;
    private final EntityRequester<SimpleReplyEntity> collectApi = new EntityRequester<>();
    private OnShareActionListener listener;
    /**
     * Holds 0 or 1. A tap flips it and reports the new value, but its label changes only when
     * setReadStatus is called.
     */
    private int filterType;
    private int onlyAuthor;
    private final TextView share;
    private final TextView outOpen;
    private final TextView collect;
    private final TextView order;
    private final TextView author;

    public ShareDialog(Context context, ForumShareEntity entity) {
        super(context);
        this.entity = entity;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        setContentView(panel);
        // A fresh ShareEntity is built from the thread's fields on each tap, so it carries the
        // entity's values at that moment.
        share = item(panel, "分享", v -> ShareHelper.share(getContext(),
                new ShareEntity(entity.getTid(), entity.getTitle(), entity.getLink(), entity.getContent(), entity.getImageUrl(), 0, 0, "")));
        outOpen = item(panel, "在浏览器打开", v -> getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getLink())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        // Items created with empty text get their labels from updateCollect and setReadStatus at
        // the end of the constructor.
        collect = item(panel, "", v -> collect());
        item(panel, "刷新", v -> listener.onRefresh());
        order = item(panel, "", v -> {
            filterType = filterType == 0 ? 1 : 0;
            listener.onOrderChanged(filterType);
        });
        author = item(panel, "", v -> {
            onlyAuthor = onlyAuthor == 0 ? 1 : 0;
            listener.onOnlyAuthorChanged(onlyAuthor);
        });
        item(panel, "跳页", v -> listener.onJumpPage());
        // These two calls must come after every item exists, because they write to collect, order
        // and author.
        updateCollect();
        setReadStatus(0, 0);
    }

    private TextView item(LinearLayout panel, String text, View.OnClickListener action) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(v -> {
            // Closing first means every item shuts the panel, including those that only tell the
            // listener.
            dismiss();
            action.onClick(v);
        });
        panel.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(getContext(), 48)));
        return item;
    }

    private void collect() {
        // The requested state is the opposite of the entity's current one, so isCollect 1 asks the
        // server for 0.
        final int wanted = entity.getIsCollect() == 1 ? 0 : 1;
        collectApi.collectThread(Integer.parseInt(entity.getTid()), wanted, new HttpCallback<SimpleReplyEntity>() {
            @Override
            public void onResponse(SimpleReplyEntity response) {
                // Only ret 0 counts as success: the listener hears the new value, then the label
                // is redrawn from the entity's own isCollect. Any other ret shows the server's
                // text as a toast.
                if (response.getRet() == 0) {
                    listener.onCollectChanged(wanted);
                    updateCollect();
                } else {
                    Toast.makeText(getContext(), response.getText(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setOnShareActionListener(OnShareActionListener listener) {
        this.listener = listener;
    }

    /** Shows the read settings in force: replies reversed (filterType 1), the author's only (onlyAuthor 1). */
    public void setReadStatus(int filterType, int onlyAuthor) {
        this.filterType = filterType;
        this.onlyAuthor = onlyAuthor;
        // Any value other than 1 shows the default label of each toggle.
        order.setText(filterType == 1 ? "正序查看" : "倒序查看");
        author.setText(onlyAuthor == 1 ? "查看全部" : "只看楼主");
    }

    /** Shows the thread's collect state as the entity holds it. */
    public void updateCollect() {
        collect.setText(entity.getIsCollect() == 1 ? "取消收藏" : "收藏");
    }

    public void hideShare() {
        // GONE rather than INVISIBLE, so the items below close up.
        share.setVisibility(View.GONE);
    }

    public void showShare() {
        share.setVisibility(View.VISIBLE);
    }

    public void hideOutOpen() {
        outOpen.setVisibility(View.GONE);
    }

    public void showOutOpen() {
        outOpen.setVisibility(View.VISIBLE);
    }
}
