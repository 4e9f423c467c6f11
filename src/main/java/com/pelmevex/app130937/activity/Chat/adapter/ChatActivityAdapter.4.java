package com.pelmevex.app130937.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.PersonHomeActivity;
import com.pelmevex.app130937.activity.Pai.MapAddressPicker;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.util.LatLng;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.core.ImMessageSender;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ServicePushMixedEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.freecopy.SelectTextHelper;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;
import account.UserSession;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

import image.ImageLoader;
import image.ImageOptions;

/**
 * Adapter that binds chat messages to their view holders.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final AppCompatActivity activity;
    public final String myAvatar;
    public final String chatId;
    public final QfConversation conversation;
    public final String userId;
    public final String avatarUrl;
    public final String nickname;
    public final ClipboardManager clipboardManager;
    public boolean isEditing;
    public Custom2btnDialog customDialog;
    public ProgressDialog progressDialog;
    public static Context appContext;
    public final ImCore.ImSendMessageStatusListener sendStatusListener;
    public final LayoutInflater inflater;


    public String selectedText;
    public StringCallback stringListener;
    public final Map<String, Timer> timers = new Hashtable<>();
    public int initialMessageCount;

    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> pendingIds2 = new ArrayList<>();

    public static final int TYPE_DEFAULT = 2;
    public static final int TYPE_ENCOUNTER_RECEIVE = 8;
    public static final int TYPE_LOCATION_SEND = 9;
    public static final int MAX_MESSAGES = 10;
    public static final int TYPE_SERVICE_PUSH = 12;
    public final Handler handler2;
    public QuoteListener quoteListener;
    public UserLongPressListener userLongPressListener;
    public static List<SelectTextHelper> selectHelpers = new ArrayList<>();
    /**
     * Stays at -1 until setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    /**
     * Binds a service push card from the JSON array in the "showData" extra. The first entry
     * always fills the header (icon and title). Any further entries go to the nested list. With an
     * empty array, nothing is bound and the recycled holder keeps whatever a previous bind set.
     */
    public final void bindServicePush(RecyclerView.ViewHolder holder, int i, QfMessage msg) {

        ChatActivityAdapter.ServicePushViewHolder vh = (ChatActivityAdapter.ServicePushViewHolder) holder;
        String stringExt = msg.getStringExt("showData");
        List<ServicePushMixedEntity> mixedList = JSON.parseArray(stringExt, ServicePushMixedEntity.class);

        showTimestamp(vh.timeText, i);

        String service_message_id = msg.getStringExt("service_message_id");
        // Every entry gets the message's service_message_id, including those handed to the nested
        // adapter, so their click tracking carries the same id as the header.
        for (ServicePushMixedEntity servicePushMixedEntity : mixedList) {
            servicePushMixedEntity.setService_message_id(service_message_id);
        }
        if (mixedList.size() > 0) {
            ServicePushMixedEntity first = mixedList.get(0);

            // The placeholder and error drawables are cleared so the grey color shows while
            // loading and on failure. The icon is cropped to a circle.
            ImageOptions.Builder options = ImageOptions.DEFAULT.newBuilder();
            options.placeholderColor = R.color.color_c3c3c3;
            options.placeholderDrawable = null;
            options.errorColor = R.color.color_c3c3c3;
            options.errorDrawable = null;
            options.circleCrop = true;
            ImageLoader.INSTANCE.display(vh.topImage, first.getIcon(), options.build());
            // Click targets are set again on every bind, so a recycled holder never keeps a
            // previous message's link.
            vh.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                    AppNavigator.openUrlWithLogin(ChatActivityAdapter.getAppContext(), first.getDirect(), false);
                }
            });
            // A single entry shows its title outside the header and hides the nested list. With
            // more entries, the title moves inside and the rest are listed. For example, three
            // entries put entry 0 in the header and entries 1 and 2 in the nested list.
            if (mixedList.size() == 1) {
                vh.topInnerTitle.setVisibility(View.GONE);

                vh.topOuterTitle.setVisibility(View.VISIBLE);
                vh.topOuterTitle.setText(first.getTitle());
                vh.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                        AppNavigator.openUrlWithLogin(ChatActivityAdapter.getAppContext(), first.getDirect(), false);
                    }
                });

                vh.recyclerView.setVisibility(View.GONE);

            } else {
                vh.topOuterTitle.setVisibility(View.GONE);
                vh.topInnerTitle.setVisibility(View.VISIBLE);
                vh.topInnerTitle.setText(first.getTitle());

                vh.recyclerView.setVisibility(View.VISIBLE);

                // subList is a view over mixedList, not a copy, so the nested adapter sees the
                // same entry objects stamped above.
                vh.getMixedAdapter().setData(mixedList.subList(1, mixedList.size()));
            }

        }

    }

    public Map<String, VoicePlayer> listenersByKey = new HashMap<>();

    public interface QuoteListener {
        void onQuote(QfMessage msg);
    }

    public void setQuoteListener(QuoteListener listener) {
        this.quoteListener = listener;
    }

    public interface UserLongPressListener {
        void onLongPress(String userId, String username);
    }

    public void setUserLongPressListener(UserLongPressListener listener) {
        this.userLongPressListener = listener;
    }

    /**
     * Expects the message content to be a QfLocationMessageContent. The cast is not guarded here,
     * so any other content type throws out of the bind.
     */
    public final void bindLocationSend(RecyclerView.ViewHolder holder, final int i, final QfMessage msg) {
        LocationSendViewHolder vh = (LocationSendViewHolder) holder;
        showTimestamp(vh.timeText, i);
        bindAvatar(vh.headImage);
        bindTextViews(vh.ackText, vh.deliveredText, msg);

        QfLocationMessageContent locationMessage = (QfLocationMessageContent) msg.getContentObject();

        String locationAddress = locationMessage.getAddress();
        double longitude = locationMessage.getLng();
        final double latitude = locationMessage.getLat();
        vh.locationText.setText(locationAddress);
        LatLng mLatLng = new LatLng(latitude, longitude);
        vh.rel_location.setOnClickListener(new LocationClickListener(mLatLng,
                locationAddress));
        // Sent locations always offer recall. The menu uses style 2, matching the other menus that
        // carry a recall item.
        vh.rel_location.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow popupWindow = ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setStyle(2)
                        .addItem(new QuoteItem(msg))
                        .addItem(new MessageActionItem(msg));
                popupWindow.addItem(new RecallItem(msg));

                popupWindow.show(vh.rel_location);
                return true;
            }
        });

        showSendProgress(i, vh.sendProgress, vh.statusIcon);
    }

    /**
     * Any exception here, including a JSONException from getString when "age", "distance" or
     * "height" is absent, is swallowed. The binding then stops partway and the rest of the holder
     * keeps its recycled state.
     */
    public final void bindEncounterReceive(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            EncounterReceiveViewHolder viewHolder = (EncounterReceiveViewHolder) holder;
            // The display name defaults to the adapter's nickname. The avatar defaults to the
            // message's own "from_avatar" extra. Both are replaced when the encounter object
            // carries its own value.
            String name = nickname;
            showTimestamp(viewHolder.timeText, position);
            String age = "";
            String link = "";
            String height = "";
            JSONObject encounterMessage = message.getJsonObjectExt("encounter");
            String fromAvatar = message.getStringExt("from_avatar");
            if (encounterMessage != null) {
                age = encounterMessage.getString("age");
                encounterMessage.getString("distance");
                height = encounterMessage.getString("height");
                if (encounterMessage.has("from_nickname")) {
                    name = encounterMessage.getString("from_nickname");
                }
                if (encounterMessage.has("from_avatar")) {
                    fromAvatar = encounterMessage.getString("from_avatar");
                }
                if (encounterMessage.has("redirect_url")) {
                    link = encounterMessage.getString("redirect_url");
                }
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            }

            // Concatenating with "" turns a null avatar into the text "null", so Uri.parse never
            // receives null.
            ImageLoader.load(viewHolder.myHeader, Uri.parse("" + myAvatar));
            ImageLoader.load(viewHolder.heHeader, Uri.parse("" + fromAvatar));
            ImageLoader.load(viewHolder.userHead, Uri.parse("" + avatarUrl));
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + userId);
                    appContext.startActivity(intent);
                }
            });
            final String finalLink = link;
            viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no redirect_url, the card opens the peer's home page with the
                        // enter_type extra. Otherwise it opens the link, requiring login. A launch
                        // failure is swallowed so the click does nothing.
                        if (StringUtils.isEmpty(finalLink)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", userId);
                            intent.putExtra("enter_type", "enter_jiayou");

                            appContext.startActivity(intent);
                        } else {
                            AppNavigator.openUrlWithLogin(getAppContext(), finalLink, false);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            // Age is hidden when it is empty or exactly the literal "0岁". The divider is hidden
            // with it so no separator is left before the height.
            if ("0岁".equals(age) || StringUtils.isEmpty(age)) {
                viewHolder.ageText.setVisibility(View.GONE);
                viewHolder.dividerLine.setVisibility(View.GONE);
            } else {
                viewHolder.ageText.setVisibility(View.VISIBLE);
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
                viewHolder.ageText.setText(age);
            }
            Spanned biography = Html.fromHtml("你和 <b><font>" + name + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesText.setText(biography);
            viewHolder.heightText.setText(height);
        } catch (Exception e) {

        }
    }

    /**
     * Same layout as the received card, but this is the current user's own message. The profile
     * click opens the session user's home, while the card click still falls back to the peer's
     * userId.
     */
    public final void bindEncounterSend(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            EncounterSendViewHolder viewHolder = (EncounterSendViewHolder) holder;
            showTimestamp(viewHolder.timeText, position);
            bindTextViews(viewHolder.ackText, viewHolder.deliveredText, message);
            showSendProgress(position, viewHolder.sendProgress, viewHolder.statusIcon);
            String age = "";
            String link = "";
            String height = "";
            JSONObject encounterMessage = message.getJsonObjectExt("encounter");
            if (encounterMessage != null) {
                // getString throws when a key is absent, and the outer catch then skips everything
                // below, including the avatars and texts.
                age = encounterMessage.getString("age");
                encounterMessage.getString("distance");
                height = encounterMessage.getString("height");
                if (encounterMessage.has("redirect_url")) {
                    link = encounterMessage.getString("redirect_url");
                }
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            }
            final String toAvatar = message.getStringExt("to_avatar");

            ImageLoader.load(viewHolder.userHead, Uri.parse("" + myAvatar));
            ImageLoader.load(viewHolder.myHeader, Uri.parse("" + myAvatar));
            ImageLoader.load(viewHolder.heHeader, Uri.parse("" + toAvatar));

            final String finalLink = link;
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserSession.getInstance().getUserId());
                    appContext.startActivity(intent);
                }
            });
            viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(finalLink)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", userId);
                            intent.putExtra("enter_type", "enter_jiayou");

                            appContext.startActivity(intent);
                        } else {
                            AppNavigator.openUrlWithLogin(getAppContext(), finalLink, false);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            if ("0岁".equals(age) || StringUtils.isEmpty(age)) {
                viewHolder.ageText.setVisibility(View.GONE);
                viewHolder.dividerLine.setVisibility(View.GONE);
            } else {
                viewHolder.ageText.setVisibility(View.VISIBLE);
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
                viewHolder.ageText.setText(age);
            }
            Spanned biography = Html.fromHtml("你和 <b><font>" + nickname + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesText.setText(biography);
            viewHolder.heightText.setText(height);
        } catch (Exception e) {

        }
    }

    /**
     * 显示发送进度和状态
     */
    public final void showSendProgress(int position, ProgressBar progressBar, ImageView statusIcon) {
        updateSendStatus(position, progressBar, statusIcon);
    }

    /**
     * Marks the message as sending (status 1) before handing it back to the sender that matches
     * its type. Types outside 1 to 5 get no send call, but the status is still set and the row is
     * still refreshed.
     */
    public final void resendMessage(QfMessage msg, int i) {
        msg.setSend_status(1);
        switch (msg.getType()) {
            case 1:
                ImMessageSender.INSTANCE.sendTextMessage(conversation.getType(), msg, sendStatusListener);
                break;
            case 2:
                ImMessageSender.INSTANCE.sendImageMessage(conversation.getType(), msg, sendStatusListener);
                break;
            case 3:
                ImMessageSender.INSTANCE.sendVoiceMessage(conversation.getType(), msg, sendStatusListener);
                break;
            case 4:
                ImMessageSender.INSTANCE.sendLocationMessage(conversation.getType(), msg, sendStatusListener);
                break;
            case 5:
                ImMessageSender.INSTANCE.sendVideoMessage(conversation.getType(), msg, sendStatusListener);
                break;

        }
        sendUpdateMessage(i);
    }

    /**
     * Width is computed in pixels as the 60dp base plus length times the 2dp step, capped at
     * 180dp. Lengths up to 2 keep the base width. For example, 10 gives 60 + 10 × 2 = 80dp, and 60
     * gives 60 + 120 = 180dp, the same as the cap, so the width doesn't jump past 60. The step is
     * converted to pixels once and then multiplied, so any rounding in that conversion is
     * multiplied by the length.
     */
    public final void setVoiceWidth(int length, RelativeLayout vLayout) {
        int MIN_VOICE_WIDTH = 60;
        int MAX_VOICE_WIDTH = 180;
        int INCREMENT = 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vLayout.getLayoutParams();
        int width = DensityUtil.dp2px(appContext, MIN_VOICE_WIDTH);
        int increment = DensityUtil.dp2px(appContext, INCREMENT);
        if (length > 2) {
            if (length <= 60) {
                width += length * increment;
            } else {
                width = DensityUtil.dp2px(appContext, MAX_VOICE_WIDTH);
            }
        }
        layoutParams.width = width;
        vLayout.setLayoutParams(layoutParams);
    }

    public String unseenRedPackets;



    public void setStringCallback(StringCallback stringListener) {
        this.stringListener = stringListener;
    }

    /**
     * 定义String操作的回调接口
     */
    public interface StringCallback {
        void onString(String selectedText);
    }

    public void setUnseenRedPackets(String unseenRedPackets) {
        this.unseenRedPackets = unseenRedPackets;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Shows the read or unread label of a sent private message when read receipts are enabled,
     * otherwise hides both labels.
     */
    public final void updateReadStatus(TextView unreadView, TextView readView, QfMessage message) {
        // Labels appear only when read receipts are enabled (setting 1), the chat is private
        // (chat_type 1) and the send has finished (send_status 2). In every other case both labels
        // are hidden. INVISIBLE rather than GONE keeps their space so the bubble doesn't shift
        // when a label appears. Either view may be null and is then skipped.
        if (BaseSettingUtils.getInstance().getShowReadStatus() == 1 && message.getChat_type() == 1
                && message.getSend_status() == 2) {
            // Status 1 shows the read label. Any other status shows the unread label.
            if (message.getStatus() != 1) {
                if (readView != null) {
                    readView.setVisibility(View.INVISIBLE);
                }
                if (unreadView != null) {
                    unreadView.setVisibility(View.VISIBLE);
                }
            } else {
                if (unreadView != null) {
                    unreadView.setVisibility(View.INVISIBLE);
                }
                if (readView != null) {
                    readView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (unreadView != null) {
                unreadView.setVisibility(View.INVISIBLE);
            }
            if (readView != null) {
                readView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public class CopyItem implements ChatLongClickPopupWindow.Item {
        @NonNull
        @Override
        public String getText() {

            return "复制";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    copySelectedText(ChatActivityAdapter.this);
                }
            };
        }
    }

    /**
     * The quote action first clears any active text selection, then passes the message to the
     * quote listener if one is set.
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
                    clearTextSelection();
                    // 处理引用逻辑
                    if (quoteListener != null) {
                        quoteListener.onQuote(message);
                    }
                }
            };
        }
    }

    public class RecallItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public RecallItem(QfMessage msg) {
            this.message = msg;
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
                    // Recall dispatches on the conversation type. Type 1 uses the private recall,
                    // and every other type uses the group recall. Nothing happens when the adapter
                    // has no conversation.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (conversation.getType() == 1) {
                            ImCore.Companion.recallPrivateMessage(message);
                        } else {
                            ImCore.Companion.recallGroupMessage(message);
                        }
                    }

                }
            };
        }
    }


    /**
     * Attaches a fresh selection helper to the text view on every bind. Any exception while
     * building it is swallowed, leaving the text without selection or a long-press menu.
     */
    public void setupTextSelect(QfMessage msg, TextView vTextMsg, int position, boolean canRecall) {


        try {
            SelectTextHelper.Builder builder = new SelectTextHelper.Builder(vTextMsg);
            builder.cursorHandleColor = ContextCompat.getColor(appContext, R.color.color_ff5964);
            builder.cursorHandleSize = 12f;
            builder.selectedColor = ContextCompat.getColor(appContext, R.color.label_unselected);
            builder.selectAll = true;
            builder.scrollShow = false;
            builder.selectedAllNoPop = false;
            builder.canScroll = false;
            builder.defaultCustomPop = 2;
            new SelectTextHelper(builder).selectListener = new SelectTextHelper.OnSelectListener() {
                @Override
                public void onTextSelected(@Nullable String content) {

                    // A null selection becomes the text "null" through the concatenation.
                    setSelectedText(ChatActivityAdapter.this, "" + content);

                }


                @Override
                public void onSelectAllShowCustomPop() {
                    LogUtil.log("====", "onSelectAllShowCustomPop--" + getSelectTextHelpers().size());

                }

                @Override
                public void onDismiss() {
                    LogUtil.log("====", "onDismiss--" + getSelectTextHelpers().size());


                }

                @Override
                public void onClick(@Nullable View v, @Nullable String content) {
                    LogUtil.log("====", "onClick--" + getSelectTextHelpers().size());
                }

                @Override
                public void onClickUrl(@Nullable String url) {
                    LogUtil.log("====", "onClickUrl--" + getSelectTextHelpers().size());
                }


                @Override
                public void onDismissCustomPop() {
                    LogUtil.log("====", "onDismissCustomPop--" + getSelectTextHelpers().size());

                }

                @Override
                public void onShowPopupWindow() {
                    // Style 2 is used whenever the recall item is added, and style 1 when it
                    // isn't. The location bubbles follow the same pairing.
                    ChatLongClickPopupWindow popupWindow = ChatLongClickPopupWindow.with(getAppContext()).setStyle(canRecall ? 2 : 1)
                            .addItem(new ChatActivityAdapter.CopyItem())
                            .addItem(new ChatActivityAdapter.QuoteItem(msg))
                            .addItem(new ChatActivityAdapter.MessageActionItem(msg));
                    if (canRecall) {
                        popupWindow.addItem(new ChatActivityAdapter.RecallItem(msg));

                    }
                    popupWindow.show(vTextMsg);

                }

                @Override
                public void onReset() {
                    LogUtil.log("====", "onReset--" + getSelectTextHelpers().size());
                    // selectHelpers is static, so this clears helpers registered by every adapter
                    // instance, not only this one.
                    selectHelpers.clear();

                }

                @Override
                public void onScrolling() {
                    LogUtil.log("====", "onScrolling--" + getSelectTextHelpers().size());


                }

                @Override
                public void onLongClick(@Nullable View v, SelectTextHelper mSelectTextHelper) {
                    LogUtil.log("====", "onLongClick--" + getSelectTextHelpers().size());
                    // Each long-press registers its helper in the shared static list until the
                    // next reset clears it.
                    selectHelpers.add(mSelectTextHelper);


                }
            };
        } catch (Exception e) {

        }
    }

    public final void bindLocationReceive(RecyclerView.ViewHolder holder, int i, QfMessage msg) {
        LocationReceiveViewHolder vh = (LocationReceiveViewHolder) holder;
        showTimestamp(vh.timeText, i);
        loadAvatar(msg, vh.avatar);
        bindNicknameView(msg, vh.nameView);
        QfLocationMessageContent locationMessage = (QfLocationMessageContent) msg.getContentObject();
        String locationAddress = locationMessage.getAddress();
        double longitude = locationMessage.getLng();
        final double latitude = locationMessage.getLat();

        vh.addressView.setText(locationAddress);
        LatLng mLatLng = new LatLng(latitude, longitude);
        vh.locationLayout.setOnClickListener(new LocationClickListener(mLatLng,
                locationAddress));

        // Received locations offer quote and message actions only, without recall, so they use
        // style 1.
        vh.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow popupWindow = ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setStyle(1)
                        .addItem(new ChatActivityAdapter.QuoteItem(msg))
                        .addItem(new ChatActivityAdapter.MessageActionItem(msg)
                        );
                popupWindow.show(vh.locationLayout);
                return true;
            }
        });
    }

    public static class LocationReceiveViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView nameView;
        public RelativeLayout locationLayout;
        public TextView addressView;

        public LocationReceiveViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            addressView = (TextView) itemView.findViewById(R.id.tv_location);
            locationLayout = (RelativeLayout) itemView.findViewById(R.id.rel_location);
        }
    }


    public class LocationClickListener implements View.OnClickListener {

        public LatLng latLng;
        public String address;


        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Rapid repeated taps are dropped so the map screen isn't opened twice.
            if (ClickUtil.isFastClick()) {
                return;
            }
            // Coordinates are passed as Java's default text form of a double. For example, 30.5
            // becomes "30.5", while very small values such as 0.0001 become "1.0E-4".
            String latitude = latLng.latitude + "";
            String longitude = latLng.longitude + "";

            MapAddressPicker.openAddressMap(
                    ChatActivityAdapter.getAppContext(),
                    latitude,
                    longitude,
                    address,
                    true,
                    "聊天发送位置信息",
                    new GetDataListener<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {

                        }
                    }
            );
        }

    }

}
