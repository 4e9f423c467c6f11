package com.pelmevex.app130937.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.PersonHomeActivity;
import com.pelmevex.app130937.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app130937.util.AppNavigator;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.StringUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import account.UserSession;
import image.ImageLoader;
import image.ImageOptions;
import ye.ImageUrls;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";

    /**
     * View-type ids must stay distinct, since the adapter maps each one to a different holder and
     * layout.
     */
    public static final int TYPE_RECEIVED_TEXT = 0;
    public static final int TYPE_SENT_TEXT = 1;
    public static final int TYPE_STATUS = 2;

    public static final int MAX_MESSAGES = 10;

    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public boolean hasMore;

    public final String chatId;
    public final String userId;
    public final String groupAvatar;
    public final String myAvatar;
    public final String eid;
    public final ClipboardManager clipboardManager;
    public String selectedText;
    public static Context appContext;

    public StringCallback stringListener;

    public ProgressDialog progressDialog;

    public UserLongPressListener chatUserInfo;
    public String currentPath;

    /**
     * Hashtable is synchronized and rejects null keys and values, so every timer must be stored
     * under a non-null id.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> pendingIds2 = new ArrayList<>();
    /**
     * A fully transparent color, used as the loading placeholder on say-hi images so nothing
     * visible shows before the image arrives.
     */
    public final ColorDrawable transparentDrawable=new ColorDrawable(Color.parseColor("#00000000"));
    public final Handler handler;
    public final String avatarUrl;
    public Custom2btnDialog customDialog;
    public String searchKeyword="";


    public interface StringCallback {

        void onString(String msg);
    }

    public final void dispatchString(final String value) {
        // With no listener registered, the value is dropped.
        if (stringListener != null) {
            stringListener.onString(value);
        }
    }


    /**
     * Views are looked up once per inflated row and reused on every rebind.
     */
    public static class ReceivedClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView userHead;
        public ImageView classifyImage;
        public TextView contentText;
        public LinearLayout classifyLayout;

        public ReceivedClassifyViewHolder(final View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) itemView.findViewById(R.id.sdv_classify);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            classifyLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_classify);

        }
    }

    /**
     * Binds a received classify card: timestamp and avatar first, then card text, image and link
     * from classify_info, then the long-click menu.
     */
    public final void bindReceivedClassify(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            // A holder of the wrong class throws ClassCastException here, which the outer catch
            // swallows, so the row stays unbound.
            final ReceivedClassifyViewHolder viewHolder = (ReceivedClassifyViewHolder) holder;
            showTimestamp(viewHolder.timeText, position);
            loadAvatar(message, viewHolder.userHead);
            try {
                JSONObject cardObj = null;
                if (message.containsKey("classify_info")) {
                    cardObj = message.getJsonObjectExt("classify_info");
                }
                if (cardObj != null) {
                    String content = "", image = "", direct = "";
                    if (cardObj.has("classify_info_content")) {
                        content = cardObj.getString("classify_info_content");
                    }
                    if (cardObj.has("classify_info_image")) {
                        image = cardObj.getString("classify_info_image");
                    }
                    if (cardObj.has("classify_info_direct")) {
                        direct = cardObj.getString("classify_info_direct");
                    }

                    viewHolder.contentText.setText(content);
                    // An empty or missing image shows the built-in no-image resource, with the
                    // same grey placeholder and error color as the remote case.
                    if (!TextUtils.isEmpty(image)) {
                        ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
                        options.placeholderRes = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        options.errorRes = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        ImageLoader.INSTANCE.display(viewHolder.classifyImage, image, options.build());
                    } else {
                        ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
                        options.placeholderRes = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        options.errorRes = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        ImageLoader.INSTANCE.displayRes(viewHolder.classifyImage, R.mipmap.bg_classify_noimage, options.build());
                    }
                    // A final copy is needed because the anonymous listener captures the value;
                    // direct itself is reassigned above.
                    final String finalDirect = direct;
                    viewHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppNavigator.openUrlWithLogin(getAppContext(), finalDirect, false);
                        }
                    });
                }
            } catch (JSONException ignored) {
            }

            // This listener sits outside the inner try, so the long-click menu is attached even
            // when classify_info is absent or fails to parse and no click target was set.
            viewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Context context = getAppContext();
                    // Received rows use popup type 1 and offer quote and delete; sent rows use
                    // type 2 and add recall.
                    ChatLongClickPopupWindow.with(context).setType(1)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message))
                            .show(viewHolder.classifyLayout);
                    return true;
                }
            });

        } catch (Exception e) {
        }
    }


    /**
     * Binds a received gift card from the card extra: icon, title, description, value, an optional
     * bottom line, a link and an optional buy button.
     */
    public final void bindReceivedGift(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final ReceivedGiftViewHolder viewHolder = (ReceivedGiftViewHolder) holder;
            showTimestamp(viewHolder.timestamp, position);
            loadAvatar(message, viewHolder.avatar);
            // Every field starts empty so that a key missing from the card shows blank text
            // instead of the value left by the recycled row; type defaults to 0, which hides the
            // buy button.
            String icon = "", desc = "", right = "", title = "", bottom = "", url = "";
            int type = 0;
            try {
                JSONObject cardObj = message.getJsonObjectExt("card");
                if (cardObj.has("icon")) {
                    icon = cardObj.getString("icon");
                }
                if (cardObj.has("title")) {
                    title = cardObj.getString("title");
                }
                if (cardObj.has("desc")) {
                    desc = cardObj.getString("desc");
                }
                if (cardObj.has("right")) {
                    right = cardObj.getString("right");
                }
                if (cardObj.has("bottom")) {
                    bottom = cardObj.getString("bottom");
                }
                if (cardObj.has("url")) {
                    url = cardObj.getString("url");
                }
                if (cardObj.has("type")) {
                    type = cardObj.getInt("type");
                }
            } catch (JSONException ignored) {
            }
            ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
            options.placeholderRes = R.color.color_c3c3c3;
            options.placeholderDrawable = null;
            options.errorRes = R.color.color_c3c3c3;
            options.errorDrawable = null;
            ImageLoader.INSTANCE.display(viewHolder.picture, icon, options.build());
            viewHolder.giftName.setText(title);
            viewHolder.detail.setText(desc);
            viewHolder.giftValue.setText(right);
            // Both branches set visibility because view holders are reused; setting only VISIBLE
            // would leave the hot label and divider shown on a later row with no bottom text.
            if (!TextUtils.isEmpty(bottom)) {
                viewHolder.giftHot.setVisibility(View.VISIBLE);
                viewHolder.giftHot.setText(bottom);
                viewHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.giftHot.setVisibility(View.GONE);
                viewHolder.detailLine.setVisibility(View.GONE);
            }
            final String finalUrl = url;
            viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppNavigator.openUrlWithLogin(getAppContext(), finalUrl, false);
                }
            });
            // Only type exactly 1 shows the buy button; any other value, or a missing type, hides
            // it.
            if (type == 1) {
                viewHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                viewHolder.buyGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChatActivityAdapter.onBuyGiftClick(ChatActivityAdapter.this);
                    }
                });
            } else {
                viewHolder.buyGiftLayout.setVisibility(View.GONE);
            }
            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Context context = getAppContext();
                    ChatLongClickPopupWindow.with(context).setType(1)
                            .addItem(new DeleteItem(message))
                            .show(viewHolder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Binds a say-hi row: an image and message from the sayHi extra, with a click that follows
     * redirect_url when one is present.
     */
    public final void bindReceivedSayHi(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        // This cast sits outside the try, so a holder of another type throws out of the method
        // here instead of being swallowed like in the other bind methods.
        final ReceivedPictureViewHolder viewHolder = (ReceivedPictureViewHolder) holder;
        try {
            showTimestamp(viewHolder.timeText, position);
            loadAvatar(message, viewHolder.userHead);
            JSONObject sayHiObj = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String image = "", msg = "", click = "";
            // org.json getString throws when a key is absent, so age, distance, height, image and
            // msg must all be present; a missing one jumps to the outer catch after the timestamp
            // and avatar are set but before click listeners and text are bound.
            if (sayHiObj != null) {
                sayHiObj.getString("age");
                sayHiObj.getString("distance");
                sayHiObj.getString("height");
                image = sayHiObj.getString("image");
                msg = sayHiObj.getString("msg");
                if(sayHiObj.has("redirect_url")){
                    click = sayHiObj.getString("redirect_url");
                }

                if (image == null) {
                    image = "";
                }
                if (msg == null) {
                    msg = "";
                }
            }
            ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
            options.placeholderDrawable = transparentDrawable;
            options.placeholderRes = 0;
            options.errorRes = R.mipmap.icon_pai_friend_failure;
            options.errorDrawable = null;
            ImageLoader.INSTANCE.
                    display(viewHolder.avatar,
                            ImageUrls.formatImageUrl(image),
                            options.build());

            final String finalClick = click;
            viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // without a redirect URL, open the sender's home page
                        if(StringUtils.isEmpty(finalClick)){
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", userId);
                            intent.putExtra("enter_type", "enter_jiayou");
                            appContext.startActivity(intent);
                        }else {
                            AppNavigator.openUrlWithLogin(getAppContext(), finalClick, false);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + userId);
                    appContext.startActivity(intent);
                }
            });
            // The tag records the position at bind time; it goes stale if items shift without this
            // row being rebound.
            viewHolder.progressBar.setTag(Integer.valueOf(position));
            viewHolder.contentText.setText(msg);
        } catch (Exception e) {

        }

    }

    /**
     * Binds a sent gift card like the received one, plus send progress; it has no buy button, and
     * its menu offers delete and recall.
     */
    public final void bindSentGift(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final SentGiftViewHolder viewHolder = (SentGiftViewHolder) holder;
            showTimestamp(viewHolder.timestamp, position);
            bindAvatar(viewHolder.avatar);
            showSendProgress(position, viewHolder.progressBar, viewHolder.status);
            String icon = "", desc = "", right = "", title = "", bottom = "", url = "";
            try {
                JSONObject cardObj = message.getJsonObjectExt("card");
                if (cardObj.has("icon")) {
                    icon = cardObj.getString("icon");
                }
                if (cardObj.has("title")) {
                    title = cardObj.getString("title");
                }
                if (cardObj.has("desc")) {
                    desc = cardObj.getString("desc");
                }
                if (cardObj.has("right")) {
                    right = cardObj.getString("right");
                }
                if (cardObj.has("bottom")) {
                    bottom = cardObj.getString("bottom");
                }
                if (cardObj.has("url")) {
                    url = cardObj.getString("url");
                }
                if (cardObj.has("type")) {
                    cardObj.getInt("type");
                }
            } catch (JSONException ignored) {
            }
            ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
            options.errorRes = R.color.color_c3c3c3;
            options.errorDrawable = null;
            options.placeholderRes = R.color.color_c3c3c3;
            options.placeholderDrawable = null;
            ImageLoader.INSTANCE.display(viewHolder.picture, icon, options.build());
            viewHolder.giftName.setText(title);
            viewHolder.giftHot.setText(desc);
            viewHolder.giftValue.setText(right);
            if (!TextUtils.isEmpty(bottom)) {
                viewHolder.sendMore.setVisibility(View.VISIBLE);
                viewHolder.detailLine.setVisibility(View.VISIBLE);
                viewHolder.sendMore.setText(bottom);
            } else {
                viewHolder.sendMore.setVisibility(View.GONE);
                viewHolder.detailLine.setVisibility(View.GONE);
            }
            final String finalUrl = url;
            viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppNavigator.openUrlWithLogin(getAppContext(), finalUrl, false);
                }
            });
            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Context context = getAppContext();
                    ChatLongClickPopupWindow.with(context).setType(2)
                            .addItem(new DeleteItem(message))
                            .addItem(new RecallItem(message))
                            .show(viewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Binds a sent classify card like the received one, plus acknowledgement text and send
     * progress; the avatar opens the local user's page.
     */
    public final void bindSentClassify(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final SentClassifyViewHolder viewHolder = (SentClassifyViewHolder) holder;
            showTimestamp(viewHolder.timeText, position);
            bindAvatar(viewHolder.userHead);
            bindTextViews(viewHolder.ackText, viewHolder.deliveredText, message);
            showSendProgress(position, viewHolder.progressBar, viewHolder.statusIcon);
            try {
                JSONObject cardObj = null;
                if (message.containsKey("classify_info")) {
                    cardObj = message.getJsonObjectExt("classify_info");
                }
                if (cardObj != null) {
                    String content = "", image = "", direct = "";
                    if (cardObj.has("classify_info_content")) {
                        content = cardObj.getString("classify_info_content");
                    }
                    if (cardObj.has("classify_info_image")) {
                        image = cardObj.getString("classify_info_image");
                    }
                    if (cardObj.has("classify_info_direct")) {
                        direct = cardObj.getString("classify_info_direct");
                    }

                    viewHolder.contentText.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
                        options.errorRes = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        options.placeholderRes = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        ImageLoader.INSTANCE.display(viewHolder.classifyImage, image, options.build());
                    } else {
                        ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
                        options.errorRes = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        options.placeholderRes = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        ImageLoader.INSTANCE.displayRes(viewHolder.classifyImage, R.mipmap.bg_classify_noimage, options.build());
                    }
                    final String finalDirect = direct;
                    viewHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppNavigator.openUrlWithLogin(getAppContext(), finalDirect, false);
                        }
                    });
                }
            } catch (JSONException ignored) {
            }
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    // Sent rows belong to the local user, so the avatar opens the current
                    // session's uid rather than the chat partner's.
                    intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                    appContext.startActivity(intent);
                }
            });
            viewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Context context = getAppContext();
                    ChatLongClickPopupWindow.with(context).setType(2)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message))
                            .addItem(new RecallItem(message))
                            .show(viewHolder.classifyLayout);
                    return true;
                }
            });
        } catch (Exception e) {

        }

    }

    public boolean hasSelectedText() {
        // Any non-null selection counts, including an empty string.
        return selectedText != null;
    }

    public final boolean isSettingEnabled() {
        // Only a switch state of exactly 1 counts as enabled; every other value reads as disabled.
        return BaseSettingUtils.getInstance().getSwitchState() == 1;
    }

    public final void openChatImages(String url,QfMessage message){
        // Nothing opens when pendingIds2 is empty or the message has a negative image position.
        if (pendingIds2.size() > 0) {
            if (message.getImagePosition() >= 0) {
                ArrayList<PhotoPreviewEntity> list = new ArrayList<>();
                PhotoPreviewEntity photoPreviewEntity;
                // The preview list copies pendingIds2 in order, and the message's image position
                // indexes into it; for example, with three ids and position 1 the viewer opens on
                // the second one.
                for (int i = 0; i < pendingIds2.size(); i++) {
                    photoPreviewEntity = new PhotoPreviewEntity();
                    photoPreviewEntity.src = pendingIds2.get(i);
                    list.add(photoPreviewEntity);
                }
                if (list.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(appContext, list, message.getImagePosition(), true);
                }
            }
        }
    }

    public final void resendMessage(final QfMessage message) {
        if (null == message) {
            return;
        }
        // Nothing is resent when the status is 2 or the chat type is anything but 1; a null
        // message is ignored above.
        if (message.getStatus() != 2) {
            if(message.getChat_type()==1){
                ImCore.INSTANCE.resendMessage(message);
            }
        }
    }

    /**
     * Popup entry that recalls the message through the single or group path, depending on the
     * conversation type.
     */
    public class RecallItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "\u64a4\u56de";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens unless the conversation lookup returns non-null; type 1 uses
                    // the single-chat recall, any other type the group recall.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (conversation.getType() == 1) {
                            ImCore.INSTANCE.recallMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }


    /**
     * Popup entry that passes the message to the quote listener.
     */
    public class QuoteItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public QuoteItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "\u5f15\u7528";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text selection is cleared before the quote callback runs; with no quote
                    // listener the click only clears the selection.
                    clearTextSelection();
                    if (quoteListener != null) {
                        quoteListener.onQuote(message);
                    }
                }
            };
        }
    }
}
