package com.pelmevex.app130937.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app130937.TextViewUtils;
import com.pelmevex.app130937.activity.Chat.IntTextAppender;
import com.pelmevex.app130937.activity.Pai.VideoPlayActivity;
import com.pelmevex.app130937.wedgit.MaxWidthRecyclerView;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.AppContextUtils;
import com.wangjing.utilslibrary.DensityUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import fileutil.FileSizeUtils;

import image.ImageLoader;
import image.ImageOptions;

import imstore.MessageStore;

import pathutil.FilePathUtils;

import timeutil.TimeUtils;

/**
 * RecyclerView adapter for a chat screen. It binds sent and received video and voice rows,
 * including their long-press menus, send progress and voice playback state.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The message "what" code for scroll requests, used with arg1 holding the target position.
     */
    public static final int MSG_SCROLL_TO_POSITION = 2;
    public static final int MAX_MESSAGES = 10;
    public static Context appContext;
    public QuoteListener quoteListener;
    public Custom2btnDialog customDialog;
    public String currentPath;
    public ProgressDialog progressDialog;
    public ChatItemListener chatItemListener;
    /**
     * Hashtable is synchronized, while the two id lists below are plain ArrayLists.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingIds = new ArrayList<String>();
    public final List<String> pendingIds2 = new ArrayList<String>();
    public Map<String, VoicePlayClickListener> voiceListeners = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> receivedVoiceHolders = new HashMap<>();
    /**
     * The thumbnail placeholder is resolved once, when the adapter is created, and shared by every
     * video row.
     */
    public final Drawable videoPlaceholder = AppContextUtils.getContext()
            .getDrawable(com.pelmevex.app130937.R.drawable.corner_3_c3c3c3);
    /**
     * Fully transparent: alpha 00.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String userId;
    public final String myAvatar;
    public final String avatarUrl;
    public final String groupAvatar;
    public final Handler handler;
    public final String chatId;
    public final String eid;
    public final QfConversation conversation;
    public boolean hasMore;
    public final ClipboardManager clipboardManager;
    public final float bubbleMinWidth;
    public final float bubblePadding;

    /**
     * Binds a received video row: timestamp, sender avatar and nickname, thumbnail from the remote
     * cover, length and size, and a click that opens the player.
     */
    public final void bindReceivedVideo(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        ReceivedVideoViewHolder holder = (ReceivedVideoViewHolder) viewHolder;
        bindTimestamp(holder.timestampView, position);
        bindSenderAvatar(message, holder.avatarView);
        bindNicknameView(message, holder.nameView);
        holder.thumbnailView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Received rows open the menu with direction 1 and offer save, quote and delete.
                // Sent rows use direction 2 and offer quote, delete and recall instead of save.
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(1)
                        .addItem(new SaveVideoItem(message)).addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message)).show(holder.anchorView);
                return true;
            }
        });
        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        content.getLocal_path();
        content.getLocal_cover();
        String url = content.getUrl();
        String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        // Length and size are written only when positive. A zero value leaves the view's text as
        // it is.
        if (length > 0.0F) {
            // The float length is truncated before formatting, e.g. 12.9 is passed as 12.
            TextViewUtils.setText("", TimeUtils.formatDuration((int) length), holder.lengthView);
        }
        if (size > 0L) {
            String sizeText = FileSizeUtils.formatSize(size);
            holder.sizeView.setText(sizeText);
        }
        holder.anchorView.setVisibility(View.GONE);
        holder.thumbnailView.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(cover);
        ImageLoader loader = ImageLoader.INSTANCE;
        ImageView thumbnail = holder.thumbnailView;
        // The same placeholder drawable serves as both the loading and the error image, and the
        // resource id is set to 0. Sent video builds the same pair starting from the error side.
        ImageOptions.Builder options = ImageOptions.Companion.withPlaceholder(videoPlaceholder);
        options.errorDrawable = videoPlaceholder;
        options.errorResId = 0;
        loader.loadImage(thumbnail, uri, options.cornerRadius(3).build());
        holder.thumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Received videos are always played from the remote URL and cover, never from a
                // local path.
                String videoPath = url;
                String coverUrl = cover;
                Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                // Only received videos are marked as played, and this happens before the player
                // activity starts. The sent-video click does not mark anything.
                ChatActivityAdapter.this.markVideoPlayed(message);
                ChatActivityAdapter.this.activity.startActivity(intent);
            }
        });
    }

    /**
     * Binds a sent video row. Local cover and video files are preferred over remote ones, and
     * upload progress is shown while send status is 1.
     */
    public final void bindSentVideo(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        SentVideoViewHolder holder = (SentVideoViewHolder) viewHolder;
        bindTimestamp(holder.timestampView, position);
        bindMyAvatar(holder.avatarView);
        bindTextViews(holder.contentTextView, holder.nicknameTextView, message);
        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        String localPath = content.getLocal_path();
        String localCover = content.getLocal_cover();
        String url = content.getUrl();
        String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        holder.anchorView.setVisibility(View.GONE);
        holder.thumbnailView.setVisibility(View.VISIBLE);
        // prefer the local cover file while it is still present
        Uri uri = !TextUtils.isEmpty(localCover)
                ? Uri.parse("file://" + FilePathUtils.toLocalPath(localCover))
                : Uri.parse(cover);
        ImageLoader loader = ImageLoader.INSTANCE;
        ImageView thumbnail = holder.thumbnailView;
        ImageOptions.Builder options = ImageOptions.Companion.withError(videoPlaceholder);
        options.placeholderDrawable = videoPlaceholder;
        options.placeholderResId = 0;
        loader.loadImage(thumbnail, uri, options.cornerRadius(3).build());
        holder.thumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats null and "" alike, so the remote URL is used whenever
                // no local file path is recorded. The cover below follows the same rule.
                String videoPath = !TextUtils.isEmpty(localPath) ? localPath : url;
                String coverUrl = !TextUtils.isEmpty(localCover) ? localCover : cover;
                Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                ChatActivityAdapter.this.activity.startActivity(intent);
            }
        });
        if (length > 0.0F) {
            String lengthText = TimeUtils.formatDuration((int) length);
            holder.lengthView.setText(lengthText);
        }
        if (size > 0L) {
            String sizeText = FileSizeUtils.formatSize(size);
            holder.sizeView.setText(sizeText);
        }
        holder.thumbnailView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(2)
                        .addItem(new QuoteItem(message)).addItem(new DeleteItem(message))
                        .addItem(new RecallItem(message)).show(holder.anchorView);
                return true;
            }
        });
        bindSendStatus(position, holder.progressBar, holder.statusView);
        if (message.getSend_status() == 1) {
            holder.percentageView.setVisibility(View.VISIBLE);
            // The percentage is reset to "0%" on every bind, because a recycled holder may still
            // show the progress of an earlier message.
            holder.percentageView.setText("0%");
            // The listener is registered only while send status is 1. Each callback posts its view
            // changes through runOnUiThread, whichever thread it arrives on.
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.progressBar.setVisibility(View.GONE);
                            holder.percentageView.setVisibility(View.GONE);
                            holder.statusView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(int progress) {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TextView percentageView = holder.percentageView;
                            IntTextAppender.append(new StringBuilder(), progress, "%", percentageView);
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.progressBar.setVisibility(View.GONE);
                            holder.percentageView.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            holder.percentageView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a received voice row. It records the holder and play listener under the message id,
     * then shows length, unread dot, play animation and download state.
     */
    public final void bindReceivedVoice(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        ItemVoice_ReceivedViewHolder holder = (ItemVoice_ReceivedViewHolder) viewHolder;
        // The voice holder map is keyed by message id, so the entry for an id is the row that
        // message was last bound to.
        if (!receivedVoiceHolders.containsValue(message.getId())) {
            receivedVoiceHolders.put(message.getId(), holder);
        }
        bindTimestamp(holder.timestampView, position);
        bindSenderAvatar(message, holder.avatarView);
        bindNicknameView(message, holder.nameView);
        // The avatar is pushed down 7dp only when the nickname line is visible. Both branches
        // assign the margin, so a recycled holder never keeps the other case's value.
        if (holder.nameView.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) holder.avatarView.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 7.0F);
        } else {
            ((RelativeLayout.LayoutParams) holder.avatarView.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 0.0F);
        }
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();
        // A positive length is shown with a trailing quote mark, e.g. 12 becomes 12". Zero or
        // negative uses INVISIBLE rather than GONE, so the bubble keeps its layout space.
        if (length > 0) {
            holder.lengthView.setText(length + "\"");
            holder.lengthView.setVisibility(View.VISIBLE);
        } else {
            holder.lengthView.setVisibility(View.INVISIBLE);
        }
        boolean listened = content.getListened();
        // The last argument is true while the voice has not been listened to. Sent voice always
        // passes false.
        VoicePlayClickListener listener = new VoicePlayClickListener(message, holder.voiceIconView, holder.unreadView, this, !listened);
        voiceListeners.remove(message.getId());
        // There is one listener per message id. Rebinding the same message replaces the earlier
        // entry, so the map never holds two listeners for one id.
        voiceListeners.put(message.getId(), listener);
        holder.contentLayout.setOnClickListener(listener);
        holder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(1)
                        .addItem(new QuoteItem(message)).addItem(new DeleteItem(message)).show(holder.contentLayout);
                return true;
            }
        });
        // Only the row whose id matches the playing voice gets the animated drawable, started
        // here. Every other row is reset to the static frame, so a recycled row never keeps
        // animating.
        if (getPlayingVoiceId() != null && getPlayingVoiceId().equals(message.getId())) {
            holder.voiceIconView.setImageDrawable(ContextCompat.getDrawable(appContext, com.pelmevex.app130937.R.drawable.voice_from_icon));
            ((AnimationDrawable) holder.voiceIconView.getDrawable()).start();
        } else {
            holder.voiceIconView.setImageResource(com.pelmevex.app130937.R.mipmap.icon_voice_chatfrom_playing_03);
        }
        if (content.getListened()) {
            holder.unreadView.setVisibility(View.INVISIBLE);
        } else {
            holder.unreadView.setVisibility(View.VISIBLE);
        }
        int downloadStatus = content.getDownload_status();
        // Nonzero statuses other than 1, 2 and 3 return without touching the progress bar or
        // starting a download. Status 1 shows the bar and status 2 hides it, and both return
        // before any download.
        if (downloadStatus != 0) {
            if (downloadStatus == 1) {
                holder.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            if (downloadStatus == 2) {
                holder.progressBar.setVisibility(View.GONE);
                return;
            }
            if (downloadStatus != 3) {
                return;
            }
        }
        // status 0 or 3: the voice file still has to be downloaded
        holder.progressBar.setVisibility(View.GONE);
        downloadVoice(message, position);
    }

    /**
     * Binds a sent voice row. Unlike received voice, the bubble width is scaled by length and
     * there is no unread or download handling.
     */
    public final void bindSentVoice(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        SentVoiceViewHolder holder = (SentVoiceViewHolder) viewHolder;
        bindTimestamp(holder.timestampView, position);
        bindMyAvatar(holder.avatarView);
        bindTextViews(holder.contentTextView, holder.nicknameTextView, message);
        int length = ((QfVoiceMessageContent) message.getContentObject()).getLength();
        if (length > 0) {
            holder.lengthView.setText(length + "\"");
            holder.lengthView.setVisibility(View.VISIBLE);
        } else {
            holder.lengthView.setVisibility(View.INVISIBLE);
        }
        // Width is derived from the same length as the label, including zero or negative values.
        setVoiceWidth(length, holder.contentLayout);
        VoicePlayClickListener listener = new VoicePlayClickListener(message, holder.voiceIconView, holder.statusView, this, false);
        voiceListeners.put(message.getId(), listener);
        holder.contentLayout.setOnClickListener(listener);
        holder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(2)
                        .addItem(new QuoteItem(message)).addItem(new DeleteItem(message))
                        .addItem(new RecallItem(message)).show(holder.contentLayout);
                return true;
            }
        });
        // Sent rows use the outgoing animation and frame. Otherwise this is the same rule as for
        // received voice.
        if (getPlayingVoiceId() != null && getPlayingVoiceId().equals(message.getId())) {
            holder.voiceIconView.setImageDrawable(ContextCompat.getDrawable(appContext, com.pelmevex.app130937.R.drawable.voice_to_icon));
            ((AnimationDrawable) holder.voiceIconView.getDrawable()).start();
        } else {
            holder.voiceIconView.setImageResource(com.pelmevex.app130937.R.mipmap.icon_voice_chatto_playing_03);
        }
        bindSendStatus(position, holder.progressBar, holder.statusView);
        // Unlike sent video, sent voice does not update its views in the callbacks. Every error,
        // progress or success event triggers a full send-status refresh of the adapter.
        if (message.getSend_status() == 1) {
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    ChatActivityAdapter.this.notifySendStatusChanged();
                }

                @Override
                public void onProgress(int progress) {
                    ChatActivityAdapter.this.notifySendStatusChanged();
                }

                @Override
                public void onSuccess() {
                    ChatActivityAdapter.this.notifySendStatusChanged();
                }
            });
        }
    }

    /**
     * Called with the message the user chose to quote from a long-press menu.
     */
    public interface QuoteListener {
        void onQuote(QfMessage message);
    }

    /**
     * The copy action takes no message. It works on whatever copyText reads from the adapter.
     */
    public class CopyItem implements ChatLongClickPopupWindow.Item {

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.copyText(ChatActivityAdapter.this);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "复制";
        }

    }

    public class SaveVideoItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public SaveVideoItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String videoUrl = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                    // The file name is made unique per save by the current millisecond. Two saves
                    // within the same millisecond would get the same name.
                    String fileNm = "qf_im_video_" + System.currentTimeMillis();
                    ChatActivityAdapter.saveVideo(ChatActivityAdapter.this, videoUrl, fileNm);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

    }

    public class AddEmojiItem implements ChatLongClickPopupWindow.Item {
        public AddEmojiItem(String link) {
            this.text = link;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return v -> ChatActivityAdapter.addToEmoji(outerAdapter(), text);
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }

        public final String text;

        final ChatActivityAdapter outerAdapter() {
            return ChatActivityAdapter.this;
        }
    }

    public class SaveItem implements ChatLongClickPopupWindow.Item {
        public SaveItem(String link) {
            this.text = link;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return v -> ChatActivityAdapter.saveImage(outerAdapter(), text);
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        public final String text;

        final ChatActivityAdapter outerAdapter() {
            return ChatActivityAdapter.this;
        }
    }

    public class RecallItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a conversation, the recall tap does nothing.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        // 撤回
                        if (conversation.getType() == 1) {
                            ImCore.INSTANCE.recallPrivateMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

    }

    public class QuoteItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public QuoteItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any text selection is cleared before quoting. A null quoteListener makes the
                    // tap a no-op apart from that.
                    clearTextSelection();
                    if (quoteListener != null) {
                        quoteListener.onQuote(message);
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

    }

    public class DeleteItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public DeleteItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (message != null) {
                            // The message is removed from the in-memory list first and then from
                            // the store. A null message skips both but still refreshes.
                            ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getMessageList().remove(message);
                            MessageStore.INSTANCE.delete(message);
                        }
                        refreshHandler.sendEmptyMessage(0);
                        // What 2 means here matches MSG_SCROLL_TO_POSITION. It is sent after the
                        // plain refresh (what 0), so the scroll target is computed against the
                        // list after deletion. With no items left, arg1 is -1.
                        Message msg = refreshHandler.obtainMessage(2);
                        msg.arg1 = getItemCount() - 1;// 刷新后定位到最后一条
                        refreshHandler.sendMessage(msg);
                    } catch (Exception unused) {

                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "删除";
        }

    }

    public interface FileSaveListener {
        void onFileSave(String filePath, String fileName);
    }

    public class ImageSize {
        public float width;
        public float height;
    }

    public class NoUnderlineSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The span keeps the paint's link color but drops the underline. Its onClick is empty,
            // so tapping the span does nothing.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    public static class SensitiveHintHolder extends BaseView {

        public TextView hintTitle;
        public TextView hintContent;

        public SensitiveHintHolder(@NonNull View itemView) {
            super(itemView);
            hintTitle = (TextView) itemView.findViewById(com.pelmevex.app130937.R.id.tv_hint_title);
            hintContent = (TextView) itemView.findViewById(com.pelmevex.app130937.R.id.tv_hint_content);
        }
    }

    public static class MeetTipsHolder extends BaseView {

        public TextView tipsText;

        public MeetTipsHolder(@NonNull View itemView) {
            super(itemView);
            tipsText = (TextView) itemView.findViewById(com.pelmevex.app130937.R.id.tv_tips1);
        }
    }

    public class RecallHolder extends BaseView {

        public TextView timeText;
        public TextView recallText;

        public RecallHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(com.pelmevex.app130937.R.id.tv_time);
            recallText = (TextView) itemView.findViewById(com.pelmevex.app130937.R.id.tv_recall);
        }
    }

    public class ReceivedKeyWordViewHolder extends BaseView {

        /**
         * These field initializers run after super(itemView) returns, so getView can already find
         * the views. They are in place before the constructor body wires up the keyword list.
         */
        public TextView timeText = (TextView) getView(com.pelmevex.app130937.R.id.timestamp);
        public ImageView avatarView = (ImageView) getView(com.pelmevex.app130937.R.id.iv_userhead);
        public TextView nameText = (TextView) getView(com.pelmevex.app130937.R.id.tv_receive_name);
        public RelativeLayout picRow = (RelativeLayout) getView(com.pelmevex.app130937.R.id.row_recv_pic);
        public LinearLayout messageLayout = (LinearLayout) getView(com.pelmevex.app130937.R.id.ll_received_message);
        public MaxWidthRecyclerView keywordList = (MaxWidthRecyclerView) getView(com.pelmevex.app130937.R.id.rlv_keyword_list);
        public LinearLayoutManager keywordLayoutManager;
        public KeyWordReplyAdapter keywordAdapter;

        public ReceivedKeyWordViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every keyword holder builds its own layout manager and adapter, so rows never share
            // list state.
            keywordLayoutManager = new LinearLayoutManager(ChatActivityAdapter.getAppContext());
            this.keywordList.setLayoutManager(keywordLayoutManager);
            keywordAdapter = new KeyWordReplyAdapter(appContext);
            this.keywordList.setAdapter(keywordAdapter);
        }
    }

}
