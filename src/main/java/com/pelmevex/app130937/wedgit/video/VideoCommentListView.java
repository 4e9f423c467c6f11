/*
 * Builds a comment sheet in code and shows it as a bottom Dialog, then fills it from the server.
 * `show` assembles a title with the reply count, a scrolling column of rows (`list`) and an input
 * bar, then sets the sheet as the dialog's content and shows it. It then requests the replies
 * asynchronously, and each returned feed item becomes a row through `addRow`. The send button
 * calls `send`, which posts the trimmed text and, on success, inserts the returned reply as the
 * first row. `send` and `addRow` work on the `list` and `input` fields that `show` sets, so `show`
 * must run first.
 */
package com.pelmevex.app130937.wedgit.video;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.entity.pai.Pai_Reply_Parmer_Entity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A short video's comment sheet: its comments (side/replies, newest first) and a box to add one
 * (side/reply); an added comment is listed at the top and reported to onReplyListener.
 */
public class VideoCommentListView {
    /**
     * Optional listener. It may stay null, and `send` checks it before calling.
     */
    public OnReplyListener onReplyListener;
    public Dialog dialog;
    /**
     * The column that holds the comment rows. It is replaced on every call to `show`, and `addRow`
     * always writes to the latest one.
     */
    public LinearLayout list;
    public EditText input;

    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity);
    }

    /**
     * `targetId` is used for both the reply-list request and the new reply's `side_id`. `replyNum`
     * only fills the title text.
     */
    public void show(final Context context, FragmentManager fragmentManager, final int targetId, int replyNum, int sourcePage,
                     String content, int anonymousType, String authorName, CommonUserEntity author) {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(context);
        title.setText(context.getString(R.string.pai_video_comments, replyNum));
        title.setPadding(24, 24, 24, 24);
        sheet.addView(title);
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        // A height of 0 with weight 1 makes the scroll area take all the space between the title
        // and the bar, which keeps the bar at the bottom.
        sheet.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        input.setHint(R.string.pai_reply_hint);
        // Width 0 with weight 1 gives the input all the bar's width that the send button leaves.
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText(R.string.pai_reply_send);
        bar.addView(send);
        sheet.addView(bar);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(context, targetId);
            }
        });
        dialog = new Dialog(context, R.style.DialogTheme);
        // The sheet height is integer arithmetic. For example, a 2400 px tall screen gives 2400 *
        // 2 / 3 = 1600 px.
        dialog.setContentView(sheet, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels * 2 / 3));
        // `getWindow` can return null, so the gravity is set only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        // The request is enqueued after `dialog.show()`, so the sheet appears empty and rows are
        // added when the response arrives. The target id is sent as a string.
        ApiClient.getInstance().create(PaiService.class).getVideoReplyList("" + targetId, 1, "0", 0)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        // A null data or feed leaves the list empty and shows no message.
                        if (response.getData() != null && response.getData().getFeed() != null) {
                            for (ModuleItemEntity item : response.getData().getFeed()) {
                                // Each item's raw data is parsed into a `PaiReplyEntity`. Index -1
                                // appends the rows in the order the server sent them.
                                addRow(context, (PaiReplyEntity) BaseQfDelegateAdapter.parseEntity(item.getData(), PaiReplyEntity.class), -1);
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        // The network-failure path and the non-success-code path show the same
                        // short toast. `onAfter` does nothing.
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Shows one reply as a single text row, "name：content". A reply with no user shows an empty
     * name before the separator. `index` -1 appends the row and 0 puts it first.
     */
    private void addRow(Context context, PaiReplyEntity reply, int index) {
        TextView row = new TextView(context);
        row.setPadding(24, 12, 24, 12);
        String name = reply.getUser() == null ? "" : reply.getUser().getUsername();
        row.setText(name + "：" + reply.getContent());
        list.addView(row, index);
    }

    private void send(final Context context, int targetId) {
        // The text is trimmed, so input made only of spaces counts as empty and is not sent.
        final String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            // The hint string is reused as the prompt when the box is empty.
            Toast.makeText(context, R.string.pai_reply_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        Pai_Reply_Parmer_Entity reply = new Pai_Reply_Parmer_Entity();
        // The new comment is addressed to the same target the list was loaded for, with `reply_id`
        // 0.
        reply.side_id = targetId;
        reply.reply_id = 0;
        reply.content = text;
        ApiClient.getInstance().create(PaiService.class).requestReply(reply)
                .enqueue(new ApiCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> response) {
                        // The box is cleared only on success, so the typed text stays after a
                        // failed send.
                        input.setText("");
                        // Index 0 places the new reply above every loaded row.
                        addRow(context, response.getData().getReply().getData(), 0);
                        // The listener gets the whole callback entity, not just the reply shown in
                        // the row.
                        if (onReplyListener != null) {
                            onReplyListener.onReply(response.getData());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                        Toast.makeText(context, "评论失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> response, int ret) {
                        Toast.makeText(context, "评论失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
