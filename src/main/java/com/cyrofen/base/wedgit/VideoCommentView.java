/*
 * Builds a plain Dialog at the bottom of the top activity, with an optional quoted text, an input
 * and a send button. A tap on send trims the text, refuses an empty one with a toast, closes the
 * dialog and posts the reply through one of two Retrofit services chosen by type. The call is
 * asynchronous: a success with data goes to the reply listener and a failure shows a toast, both
 * after the dialog is gone.
 */
package com.cyrofen.base.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.Video_Reply_Parmer_Entity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.pai.Pai_Reply_Parmer_Entity;
import com.wangjing.utilslibrary.LoginStateUtil;

import callback.ApiCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.ApiClient;
import retrofit2.Call;

/**
 * The native comment box of a video: the text the user writes goes to the server as a comment on
 * target sideId (replyId 0) or as a reply to comment replyId. type 1 is a paid-content video
 * (video/reply), 0 a dynamic (side/reply). The server's answer goes to the reply listener.
 */
public class VideoCommentView {

    /**
     * Read when send is tapped, not when the box opens, so a change between the two picks the
     * endpoint used; any value but 1 goes to PaiService.
     */
    public int type;

    /**
     * Kept across dialogs; when null, replies are still posted but the server's answer is dropped.
     */
    private Function1<PaiReplyCallBackEntity, Unit> onReplyListener;

    public void setOnReplyListener(Function1<PaiReplyCallBackEntity, Unit> onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    public void showDialog(FragmentManager fragmentManager, int sideId, int replyId, String username, String content,
            boolean isFullScreen, int anonymousType) {
        show(fragmentManager, sideId, replyId, username, content, isFullScreen, anonymousType);
    }

    /** Opens the box over the top activity; username is who is replied to, content the quoted text. */
    public void show(FragmentManager fragmentManager, final int sideId, final int replyId, String username, String content,
            boolean isFullScreen, int anonymousType) {
        // The context comes from the top activity, not from fragmentManager; with no activity the
        // call returns and nothing is shown or sent.
        final Context context = LoginStateUtil.getTopActivity();
        if (context == null) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("回复 " + username);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(content)) {
            TextView quote = new TextView(context);
            quote.setText(content);
            box.addView(quote);
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        final EditText input = new EditText(context);
        input.setHint(context.getString(R.string.video_comment_hint));
        Button send = new Button(context);
        send.setText("发送");
        // Width 0 with weight 1 makes the input fill whatever width the send button leaves.
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(send);
        box.addView(row);
        dialog.setContentView(box);
        // getWindow can be null; when it is not, the box sits at the screen bottom and spans its
        // full width.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        send.setOnClickListener(v -> {
            // Trimming means a whitespace-only entry counts as empty: the toast shows and the
            // dialog stays open for editing.
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // Closed before the request, so a failed post only toasts and the typed text is not
            // kept.
            dialog.dismiss();
            send(context, sideId, replyId, text);
        });
        dialog.show();
    }

    private void send(final Context context, int sideId, int replyId, String text) {
        Call<BaseEntity<PaiReplyCallBackEntity>> call;
        if (type == 1) {
            Video_Reply_Parmer_Entity body = new Video_Reply_Parmer_Entity();
            body.side_id = sideId;
            body.reply_id = replyId;
            body.content = text;
            call = ApiClient.getInstance().create(VideoApiService.class).requestReply(body);
        } else {
            Pai_Reply_Parmer_Entity body = new Pai_Reply_Parmer_Entity();
            body.side_id = sideId;
            body.reply_id = replyId;
            body.content = text;
            call = ApiClient.getInstance().create(PaiService.class).requestReply(body);
        }
        // enqueue returns at once; the ApiCallback methods below run when the request finishes.
        call.enqueue(new ApiCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            @Override
            public void onSuc(BaseEntity<PaiReplyCallBackEntity> response) {
                // A success without data calls nobody.
                if (onReplyListener != null && response.getData() != null) {
                    onReplyListener.invoke(response.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                // The same toast shows for any failure; t and httpCode are not shown.
                Toast.makeText(context, "评论失败", Toast.LENGTH_SHORT).show();
            }

            // Answers routed here or to onAfter do nothing: no listener call and no toast.
            @Override
            public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
