package com.pelmevex.app130937.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app130937.activity.My.PersonHomeActivity;
import com.pelmevex.app130937.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.util.SmileUtils;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.cyrofen.base.entity.chat.ServicePushTemplateEntity;
import com.cyrofen.base.entity.chat.ServicePushTextEntity;
import com.cyrofen.base.util.RedirectLinkUtil;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.DimenUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import image.ImageLoader;
import image.ImageOptions;

import messagecheck.MessageTypeChecker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so it is shared by every adapter instance. It resolves resources and starts
     * activities from the bind methods.
     */
    public static Context appContext;

    public ProgressDialog progressDialog;
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;

    public final Handler handler2;

    public final String chatId;
    public final String userId;
    public final String avatarUrl;
    public final String groupAvatar;
    public final String myAvatar;

    /**
     * Starts at -1. This field is passed as "service_id" when the avatar click takes the service
     * branch.
     */
    public int selectedPosition = -1;

    public FileSaveListener longPressListener;

    public static final int TYPE_MESSAGE = 2;

    public static final int TYPE_SYSTEM = 11;

    public static final int MAX_MESSAGES = 10;

    /**
     * Hashtable is synchronized and rejects null keys and values.
     */
    public final Map<String, Timer> timers = new Hashtable<>();

    public final List<String> pendingIds = new ArrayList<>();

    public final List<String> pendingIds2 = new ArrayList<>();

    public boolean enabled;

    /**
     * Long-press menu entry that recalls a message. Type 1 conversations use the single-chat
     * recall and every other type uses the group recall.
     */
    public class RecallItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no conversation available the click does nothing.
                    if (getConversation(ChatActivityAdapter.this) == null) {
                        return;
                    }
                    if (conversation.getType() == 1) {
                        ImCore.INSTANCE.recallSingleMessage(message);
                    } else {
                        ImCore.INSTANCE.recallGroupMessage(message);
                    }
                }
            };
        }
    }

    /**
     * Long-press menu entry that hands the message to the quote listener.
     */
    public class QuoteItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public QuoteItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text selection is cleared first, so the quoted message does not keep a
                    // highlighted selection. A null listener makes the quote a no-op.
                    clearTextSelection();
                    QuoteListener listener = ChatActivityAdapter.this.quoteListener;
                    if (listener != null) {
                        listener.onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * Holds the views of a received share card. A view id missing from the layout leaves its field
     * null.
     */
    public static class ReceivedPictureRowViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatar;
        public ImageView avatarImage;
        public TextView receiveName;
        public TextView senderNameView;
        public TextView msg;
        public LinearLayout pictureLayout;

        public ReceivedPictureRowViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatarImage = (ImageView) itemView.findViewById(R.id.smv_avatar);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            senderNameView = itemView.findViewById(R.id.tv_user_name);
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_pic);
            msg = itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Binds a received share card, read from the "shareInfo" extension. Any exception in the outer
     * block is swallowed, so a holder of another type leaves the row unbound.
     */
    public final void bindReceivedShare(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {

        try {
            final ReceivedPictureRowViewHolder pictureHolder = (ReceivedPictureRowViewHolder) holder;
            showTimestamp(pictureHolder.timeView, position);
            loadAvatar(message, pictureHolder.avatar);
            bindNicknameView(message, pictureHolder.receiveName);

            // JSON errors end only this inner block, so the long-press menu below is still
            // attached even when the card fields fail to parse.
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    if (jsonObject != null) {
                        // Missing keys fall back to empty strings, so the title is blanked and the
                        // image falls back to the launcher icon.
                        String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                        String shareImageUrl = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                        // A missing "is_user" key counts as a personal card. Only a present value
                        // other than 1 switches it to the business card label.
                        String type = "个人名片";
                        if (jsonObject.has("is_user") && jsonObject.getInt("is_user") != 1) {
                            type = "企业名片";
                        }
                        String finalType = type;
                        pictureHolder.msg.setText(finalType);
                        String directText = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                        pictureHolder.senderNameView.setText(shareTitle);
                        // Placeholder and error are both the grey color, so a slow load and a
                        // failed load look the same.
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageOptions.Builder options = ImageOptions.Companion.builder();
                            options.placeholderResId = R.color.color_c3c3c3;
                            options.placeholderDrawable = null;
                            options.errorResId = R.color.color_c3c3c3;
                            options.errorDrawable = null;
                            ImageLoader.INSTANCE.loadUrl(pictureHolder.avatarImage, shareImageUrl, options.build());
                        } else {
                            ImageOptions.Builder options = ImageOptions.Companion.builder();
                            options.placeholderResId = R.color.color_c3c3c3;
                            options.placeholderDrawable = null;
                            options.errorResId = R.color.color_c3c3c3;
                            options.errorDrawable = null;
                            ImageLoader.INSTANCE.loadResource(pictureHolder.avatarImage, R.mipmap.ic_launcher, options.build());
                        }
                        // Opens the share target with openUrlWithLogin; directText is captured per
                        // bind, so each rebind replaces the listener with the current message's
                        // target.
                        pictureHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppNavigator.openUrlWithLogin(getAppContext(), directText, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
            }

            // Returning true consumes the long press, so the card's click listener does not also
            // fire. Received cards offer quote and delete only.
            pictureHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setDirection(1)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message))
                            .showAt(pictureHolder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception e) {
        }

    }

    /**
     * Sent counterpart of bindReceivedShare. It shows send progress and adds recall to the
     * long-press menu.
     */
    public final void bindSentShare(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {

            final SentMessageFullViewHolder pictureViewHolder = (SentMessageFullViewHolder) holder;
            showTimestamp(pictureViewHolder.timestamp, position);
            bindAvatar(pictureViewHolder.avatar);
            showSendProgress(position, pictureViewHolder.progressBar, pictureViewHolder.status);

            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                    String shareImageUrl = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                    String type1 = "个人名片";
                    if (jsonObject.has("is_user") && jsonObject.getInt("is_user") != 1) {
                        type1 = "企业名片";
                    }
                    String finalType1 = type1;
                    pictureViewHolder.msg.setText(finalType1);
                    String directText = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                    pictureViewHolder.userName.setText(shareTitle);
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        ImageOptions.Builder options = ImageOptions.Companion.builder();
                        options.errorResId = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        options.placeholderResId = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        ImageLoader.INSTANCE.loadUrl(pictureViewHolder.avatarImage, shareImageUrl, options.build());
                    } else {
                        ImageOptions.Builder options = ImageOptions.Companion.builder();
                        options.errorResId = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        options.placeholderResId = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        ImageLoader.INSTANCE.loadResource(pictureViewHolder.avatarImage, R.mipmap.ic_launcher, options.build());
                    }
                    pictureViewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppNavigator.openUrlWithLogin(getAppContext(), directText, false);
                        }
                    });
                }

            } catch (JSONException e) {
            }

            pictureViewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Sent messages get recall in addition to quote and delete.
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setDirection(2)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message))
                            .addItem(new RecallItem(message))
                            .showAt(pictureViewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Renders a service push template parsed from the "showData" extension with fastjson.
     */
    public final void bindServiceTemplate(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final TemplateViewHolder templateViewHolder = (TemplateViewHolder) holder;
        showTimestamp(templateViewHolder.timeText, position);

        final ServicePushTemplateEntity template = JSON.parseObject(message.getStringExt("showData"), ServicePushTemplateEntity.class);
        templateViewHolder.title.setText(template.getTitle());
        templateViewHolder.date.setText(template.getDate());
        // A null or empty settings list hides the nested list entirely.
        if (template.getSetting() == null || template.getSetting().size() <= 0) {
            templateViewHolder.recyclerView.setVisibility(View.GONE);
        } else {
            templateViewHolder.recyclerView.setVisibility(View.VISIBLE);
            templateViewHolder.getTemplateAdapter().setData(template.getSetting());
        }

        if (TextUtils.isEmpty(template.getContent())) {
            templateViewHolder.content.setVisibility(View.GONE);
        } else {
            templateViewHolder.content.setVisibility(View.VISIBLE);
            templateViewHolder.content.setText(template.getContent());
            // This must run after the list visibility is set above, because the top margin depends
            // on it: zero when the list is gone, the template margin when it is shown.
            LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) templateViewHolder.content.getLayoutParams();
            if (templateViewHolder.recyclerView.getVisibility() == View.GONE) {
                contentLayoutParams.topMargin = 0;
            } else {
                contentLayoutParams.topMargin = (int) DimenUtils.getDimension(R.dimen.template_content_margin_top);
            }
        }

        // The detail row, its divider and the row click are all driven by the URL. With an empty
        // URL no click listener is set here.
        if (TextUtils.isEmpty(template.getUrl())) {
            templateViewHolder.detailLayout.setVisibility(View.GONE);
            templateViewHolder.divider.setVisibility(View.GONE);
        } else {
            templateViewHolder.detailLayout.setVisibility(View.VISIBLE);
            templateViewHolder.divider.setVisibility(View.VISIBLE);
            templateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openUrlWithLogin(getAppContext(), template.getUrl(), false);
                }
            });
        }
    }

    /**
     * Binds a received text row. View type 0 reads the text content object; any other type reads
     * the "content" of a service push text in "showData".
     */
    public final void bindText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedReferenceViewHolder textViewHolder = (ReceivedReferenceViewHolder) holder;
            showTimestamp(textViewHolder.timestamp, position);
            loadAvatar(message, textViewHolder.avatar);
            bindNicknameView(message, textViewHolder.receiveName);

            SpannableStringBuilder span;
            String content = "";
            if (getItemViewType(position) == 0) {
                // Content that is not a text content object leaves the text empty rather than
                // failing.
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            } else {
                ServicePushTextEntity serviceText = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class);
                content = serviceText.getContent();
            }

            span = new SpannableStringBuilder();
            // Limited messages show the "limitedStr" extension instead of the body, falling back
            // to the built-in "not supported yet" text when that is empty.
            if (MessageTypeChecker.isLimitedMessage(message)) { // 受限消息
                String limitedText = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedText)) {
                    limitedText = "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, limitedText);
            } else {
                span = SmileUtils.getSmiledText(appContext, content, textViewHolder.content, R.color.color_15bfff);
            }

            // Redirect links come from the "redirct" extension, spelled as the key is stored. A
            // missing or unreadable array leaves the text without links.
            JSONArray jsonArray = null;
            try {
                jsonArray = message.getJsonArrayExt("redirct");
            } catch (Exception e) {
            }
            if (null != jsonArray) {
                try {
                    // Links are added onto the already smiley-processed span, so they must be
                    // applied before the span is set on the view below.
                    List<ChatAdminDirectEntity> list = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity chatAdminDirectEntity : list) {
                        RedirectLinkUtil.addRedirectLink(appContext,
                                textViewHolder.content,
                                span,
                                chatAdminDirectEntity.getRedirect_name(),
                                chatAdminDirectEntity.getRedirct_url(),
                                R.color.color_15bfff);
                    }
                } catch (Exception e) {
                }
            }
            // SPANNABLE keeps the span mutable for the link and selection handling that follows.
            textViewHolder.content.setText(span, TextView.BufferType.SPANNABLE);
            // Received rows pass false here; sent rows pass true in bindPlaceholder.
            setupTextSelect(message, textViewHolder.content, position, false);
            bindReferenceView(textViewHolder.referenceLayout, message);
        } catch (Exception e) {
        }

    }

    /**
     * Binds a sent text row. Bodies matching one of the file, map, picture, voice or video
     * resource strings are shown as the replace_chat_error text instead.
     */
    public final void bindPlaceholder(RecyclerView.ViewHolder holder, int position, QfMessage message) {

        try {
            SentReferenceViewHolder placeholderViewHolder2 = (SentReferenceViewHolder) holder;
            showTimestamp(placeholderViewHolder2.time, position);
            bindAvatar(placeholderViewHolder2.avatar);
            bindTextViews(placeholderViewHolder2.ack, placeholderViewHolder2.delivered, message);
            showSendProgress(position, placeholderViewHolder2.progressBar, placeholderViewHolder2.sendFail);
            bindReferenceView(placeholderViewHolder2.referenceLayout, message);

            SpannableStringBuilder span;

            // The content object is cast to text content unconditionally. Any failure is swallowed
            // by the outer catch.
            String content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
            // matches() treats the resource string as a regular expression that must cover the
            // whole body, while replace() below swaps it as literal text. Both must keep working
            // on the same resource value. The first matching kind wins.
            if (content.matches(appContext.getResources().getString(R.string.chat_file))) {
                // 文件
                content = content.replace(appContext.getResources().getString(R.string.chat_file),
                    appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, content);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_map))) {
                // 地图
                content = content.replace(appContext.getResources().getString(R.string.chat_map),
                    appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, content);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_picture))) {
                // 图片
                content = content.replace(appContext.getResources().getString(R.string.chat_picture),
                    appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, content);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_voice))) {
                // 语音
                content = content.replace(appContext.getResources().getString(R.string.chat_voice),
                    appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, content);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_video))) {
                // 视频
                content = content.replace(appContext.getResources().getString(R.string.chat_video),
                    appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, content);
            } else {
                // 限制的消息
                if (MessageTypeChecker.isLimitedMessage(message)) {
                    String limitedText = message.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(limitedText)) {
                        limitedText = "暂不支持此类型消息";
                    }
                    span = SmileUtils.getSmiledText(appContext, limitedText);
                } else {
                    // The limited-message check runs only when none of the media patterns matched.
                    // Sent text uses a lighter link color than received text.
                    span = SmileUtils.getSmiledText(appContext, content, placeholderViewHolder2.content, R.color.color_b0edff);
                }
            }

            placeholderViewHolder2.content.setText(span, TextView.BufferType.SPANNABLE);
            setupTextSelect(message, placeholderViewHolder2.content, position, true);

        } catch (Exception e) {
        }

    }


    /**
     * Kept as a single entry point so every row type formats its time through bindTime.
     */
    public final void showTimestamp(TextView timeView, int position) {
        bindTime(timeView, position);
    }

    /**
     * In chat type 1 the avatarUrl given to the adapter is used when it is non-empty; otherwise
     * the sender's "from_avatar" extension is used.
     */
    public final void loadAvatar(final QfMessage message, final ImageView avatarView) {
        String selfAvatarUrl = message.getStringExt("from_avatar");
        if (!TextUtils.isEmpty(avatarUrl) && message.getChat_type() == 1) {
            // Appending "" turns a null into the text "null" before Uri.parse, so parse never
            // receives null.
            ImageLoader.loadImage(avatarView, Uri.parse(avatarUrl + ""));
        } else {
            ImageLoader.loadImage(avatarView, Uri.parse(selfAvatarUrl + ""));
        }

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A negative value opens the sender's profile by "from_uid". Otherwise the service
                // detail screen opens with selectedPosition as the service id.
                if (getSelectedPosition(ChatActivityAdapter.this) < 0) {
                    Intent selfIntent = new Intent(appContext, PersonHomeActivity.class);
                    selfIntent.putExtra("uid", message.getStringExt("from_uid"));
                    appContext.startActivity(selfIntent);
                } else {
                    Intent selfIntent = new Intent(appContext, ServiceDetailActivity.class);
                    selfIntent.putExtra("service_id", ChatActivityAdapter.this.selectedPosition);
                    appContext.startActivity(selfIntent);
                }
            }
        });

        avatarView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // In chat type 1 the long press does nothing but is still consumed. Other chats
                // hand the sender's uid and nickname to the listener, if one is set.
                if (message.getChat_type() != 1) {
                    String nickName = message.getStringExt("from_nickname");
                    String fromUid = message.getStringExt("from_uid");
                    if (getFileSaveListener(ChatActivityAdapter.this) != null) {
                        longPressListener.onAvatarLongClick(fromUid, nickName);
                    }
                }
                return true;
            }
        });

    }

}
