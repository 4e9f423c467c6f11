package com.pelmevex.app130937.activity.Chat.adapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.pelmevex.app130937.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app130937.util.DateUtils;
import com.pelmevex.app130937.util.SmileUtils;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.chat.ChatRedPacketEntity;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.util.RedPacketManager;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import account.UserSession;
import listener.NoDoubleClickListener;
import datetime.TimeUtils;
import messagestore.MessageStore;
import messagetype.MessageTypeChecker;

/**
 * Adapter over messages; each row's layout comes from getItemViewType, which maps a message's
 * type, direct value and extension keys to a view type number.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MSG_REFRESH = 2;

    public static Context appContext;

    public final LayoutInflater inflater;
    public final float density;
    public final float bubbleMinWidth;
    public final float bubbleMaxWidth;
    public final float bubblePadding;
    public final String chatId;

    public final String eid;

    public final AppCompatActivity activity;
    public final ClipboardManager clipboardManager;
    public final QfConversation conversation;

    public final String avatarUrl;
    public final String toUserName;
    public final String toUserAvatar;


    public final String userId;

    public final Handler handler2;

    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> pendingIds2 = new ArrayList<>();
    public VoicePlayer listener = null;
    public Map<String, VoicePlayer> listenersByKey = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> holders_voice_received = new HashMap<>();
    public boolean hasMore;
    public List<QfMessage> messages = new ArrayList<>();

    /**
     * Only direct 1 messages change these views. Status 2 hides both, status 3 shows the failed
     * view with a resend click, and any other status shows the progress bar.
     */
    public final void bindSendStatus(final int position, ProgressBar progressBar, ImageView failedView) {
        final QfMessage message = messages.get(position);
        if (message.getDirect() == 1) {
            int sendStatus = message.getSend_status();
            if (sendStatus == 2) {
                progressBar.setVisibility(View.GONE);
                failedView.setVisibility(View.GONE);
            } else if (sendStatus == 3) {
                progressBar.setVisibility(View.GONE);
                failedView.setVisibility(View.VISIBLE);
                // The click resends with the position captured at bind time, not the holder's
                // current position.
                failedView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.resendMessage(ChatActivityAdapter.this, message, position);
                    }
                });
            } else {
                progressBar.setVisibility(View.VISIBLE);
                failedView.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(VoicePlayer listener) {
        this.listener = listener;
    }

    public final void showSendTime(TextView timeView, int position) {
        long sendTime = messages.get(position).getSend_time();
        // The first row always shows its time. Later rows hide it when TimeUtils reports that it
        // is within the interval of the previous message's time.
        if (position == 0) {
            timeView.setText(DateUtils.formatTime(new Date(sendTime)));
            timeView.setVisibility(View.VISIBLE);
        } else {
            QfMessage previous = messages.get(position - 1);
            // 与上一条消息时间相近时不显示时间
            if (previous != null && TimeUtils.isWithinInterval(sendTime, previous.getSend_time())) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setText(DateUtils.formatTime(new Date(sendTime)));
                timeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends what = 2, the same value as MSG_REFRESH.
     */
    public final void sendRefreshMessage2() {
        handler2.sendEmptyMessage(2);
    }

    public final void bindRecall(final RecyclerView.ViewHolder abstractHolder, final int position, final QfMessage message) {
        RecallHolder holder = (RecallHolder) abstractHolder;
        showTimestamp(holder.timeText, position);

        // Direct 1 shows a fixed string resource. Other messages show their own content as the
        // recall text.
        if (message.getDirect() == 1) {
            holder.recallText.setText(appContext.getString(R.string.send_recall));
        } else {
            String content = message.getContent();
            holder.recallText.setText(content);
        }
    }

    public final void handleRedPacketMessage(QfMessage message) {
        // This message goes to handler2 before the fast-double-click check, so it is sent even
        // when the click is dropped.
        handler2.sendEmptyMessage(4);
        //避免重复点击

        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        try {
            JSONObject redJson = null;
            if (message.containsKey("red_packet")) {
                redJson = message.getJsonObjectExt("red_packet");
            }
            // A message with no "red_packet" extension, or a null one, opens nothing.
            if (redJson == null) return;

            // Missing keys fall back to 0 for id and status and to "" for the texts.
            int packetId = 0;
            if (redJson.has("red_packet_id")) {
                packetId = redJson.getInt("red_packet_id");
            }

            String msg = "";
            if (redJson.has("red_packet_msg")) {
                msg = redJson.getString("red_packet_msg");
            }

            int status = 0;
            if (redJson.has("red_packet_status")) {
                status = redJson.getInt("red_packet_status");
            }

            String failureMsg = "";
            if (redJson.has("red_packet_failure_msg")) {
                failureMsg = redJson.getString("red_packet_failure_msg");
            }

            ChatRedPacketEntity packetEntity = new ChatRedPacketEntity();
            packetEntity.setEmMessageId(message.getId());
            packetEntity.setEid(eid);
            // Chat type 1 uses the chat target type and any other value uses the group one. Within
            // each, direct 1 takes the sender data from the current session.
            if (message.getChat_type() == 1) {
                packetEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (message.getDirect() == 1) {
                    packetEntity.setUid(UserSession.getInstance().getUid());
                    packetEntity.setUserName(UserSession.getInstance().getUserName());
                    packetEntity.setUserAvatar(avatarUrl);
                } else {
                    // Integer.parseInt throws NumberFormatException for a null or non-numeric uid.
                    // The catch below then ends the method, and no packet is opened.
                    packetEntity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    packetEntity.setUserName(toUserName);
                    packetEntity.setUserAvatar(toUserAvatar);
                }
            } else {
                packetEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (message.getDirect() == 1) {
                    packetEntity.setUid(UserSession.getInstance().getUid());
                    packetEntity.setUserName(UserSession.getInstance().getUserName());
                    packetEntity.setUserAvatar(avatarUrl);
                } else {
                    // In groups the sender comes from the message's own "from_uid",
                    // "from_nickname" and "from_avatar" extensions instead of the chat partner.
                    packetEntity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    packetEntity.setUserName(message.getStringExt("from_nickname"));
                    packetEntity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }
            packetEntity.setPid(packetId);
            packetEntity.setStatus(status);
            packetEntity.setMsg(msg);
            packetEntity.setFailureMsg(failureMsg);
            RedPacketManager.openRedPacket(packetEntity);
        } catch (JSONException | NumberFormatException e) {
        }
    }

    public Context getContext() {
        return appContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks below run in a fixed order and the first match wins, so moving a check
        // changes which layout wins for messages that carry several keys.
        QfMessage message = messages.get(position);
        if (message == null) {
            return -1;
        }
        try {
            // "meet_tips" outranks everything, including the message type. A failure while reading
            // it is ignored, and the checks go on.
            if (!StringUtils.isEmpty(message.getStringExt("meet_tips"))) {
                return 41;
            }
        } catch (Exception e) {

        }
        // Messages that MessageTypeChecker says to show as text get the plain text layouts (0 or
        // 1) regardless of their type.
        if (MessageTypeChecker.shouldShowAsText(message)) {
            if (message.getDirect() == 0) {
                return 0;
            }
            return 1;
        }
        switch (message.getType()) {
            case -1:
                return 40;
            case 0:
                // Type 0 without "sys_msg" and type 1 both break out of the switch and are
                // classified by their extension keys below.
                if (message.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            case 1:
                break;
            case 2:
                if (message.getDirect() == 0) {
                    return 3;
                }
                return 2;
            case 3:
                if (message.getDirect() == 0) {
                    return 7;
                }
                return 6;
            case 4:
                if (message.getDirect() == 0) {
                    return 9;
                }
                return 8;
            case 5:
                if (message.getDirect() == 0) {
                    return 5;
                }
                return 4;
            // Unknown types fall back to the text layouts instead of failing.
            default: {//未知的显示类型
                if (message.getDirect() == 0) {
                    return 0;
                }
                return 1;
            }
        }
        if (message.containsKey("sensitive_hint")) {
            return 42;
        }
        if (message.containsKey("red_packet")) {
            if (message.getDirect() == 0) {
                return 25;
            }
            return 26;
        }
        if (message.containsKey("card")) {
            if (message.getDirect() == 0) {
                return 23;
            }
            return 24;
        }
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            return message.getDirect() == 0 ? 20 : 21;
        }
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null
                && message.getJsonObjectExt("encounter").length() > 0) {
            return message.getDirect() == 0 ? 18 : 19;
        }
        if (message.containsKey("sys_msg")) {
            return 27;
        }
        // A group message with an empty "from_uid" takes view type 22 before any showType, share
        // or notice check is made.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // showType values other than 100, 101, 200, 201 and 300 fall through to the later checks.
        if (message.containsKey("showType")) {
            int showType = message.getIntExt("showType");
            if (showType == 100) {
                return 35;
            }
            if (showType == 101) {
                return 37;
            }
            if (showType == 200) {
                return 36;
            }
            if (showType == 201) {
                return 38;
            }
            if (showType == 300) {
                return 39;
            }
        }
        if (message.containsKey("classify_temp")) {
            return 34;
        }
        if (message.containsKey("classify_info")) {
            return message.getDirect() == 0 ? 33 : 32;
        }
        if (message.containsKey("shareInfo")) {
            // Share type 5 gets its own pair of layouts; every other share type uses 28/29.
            if (message.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue() == 5) {
                return message.getDirect() == 0 ? 30 : 31;
            }
            return message.getDirect() == 0 ? 28 : 29;
        }
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        // Anything not matched above falls back to the text layouts, 0 for direct 0 and 1
        // otherwise.
        if (message.getDirect() == 0) {
            return 0;
        }
        return 1;
    }

    public final void bindGroupNotice2(final RecyclerView.ViewHolder abstractHolder, final int position, final QfMessage message) {
        try {
            GroupNoticeViewHolder holder = (GroupNoticeViewHolder) abstractHolder;
            showTimestamp(holder.timestamp, position);
            String txtBody = message.getContent();
            // Type stays 0 and the text stays the message content unless "sys_msg" parses. A parse
            // failure keeps whatever was read before the failure.
            int type = 0;
            try {
                if (message.containsKey("sys_msg")) {
                    JSONObject jsonObject = message.getJsonObjectExt("sys_msg");
                    type = jsonObject.getInt("type");
                    txtBody = jsonObject.getString("text");
                }
            } catch (JSONException e) {

            }
            // Type 0 clears the drawables. Types other than 0 and 1 leave them as the recycled
            // view had them.
            if (type == 0) { //txt
                holder.groupNotice.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to its intrinsic minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.groupNotice.setCompoundDrawables(drawable, null, null, null);
                holder.groupNotice.setCompoundDrawablePadding(14);
            }
            SpannableStringBuilder span = SmileUtils.getSmiledText(appContext, txtBody, holder.groupNotice, R.color.color_15bfff);
            JSONArray jsonArray = null;
            if (message.containsKey("redirct")) {
                try {
                    jsonArray = message.getJsonArrayExt("redirct");
                } catch (Exception e) {

                }
            }
            if (jsonArray != null) {
                // Each redirect entry turns the text matching its name into a link inside the same
                // span. The span is set on the view only after all links are added.
                List<ChatAdminDirectEntity> chatAdminRedirectEntities = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity chatAdminRedirectEntity : chatAdminRedirectEntities) {
                    DigitsUtils.addClickableLink(appContext, holder.groupNotice, span, chatAdminRedirectEntity.getRedirect_name(), chatAdminRedirectEntity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            holder.groupNotice.setText(span);
        } catch (Exception e) {

        }
    }

    /**
     * type picks what the first popup button does. 1 copies, 2 and unknown types cancel, 3 adds to
     * smileys or saves depending on "bigface", 4 saves the video, and 5 and 6 hide the button.
     */
    public final void showMessagePopup(final View view, final String txtBody, final int type,
                                  final int position) {
        clearTextSelection();
        final QfMessage message = messages.get(position);
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(appContext).inflate(R.layout.chat_popwindow_choose, null);
        // 复制功能
        final TextView copyTxt = (TextView) contentView.findViewById(R.id.tv_copy);

        TextView delete = (TextView) contentView.findViewById(R.id.tv_delete);
        TextView tv_add_smile = (TextView) contentView.findViewById(R.id.tv_add_smile);
        View tv_add_smile_divier = (View) contentView.findViewById(R.id.add_smile_divier);
        tv_add_smile.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

            }
        });
        View ll_divier = contentView.findViewById(R.id.divier);
        // The last argument makes the popup focusable. With the transparent background and outside
        // touch set below, a tap outside dismisses it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置一个透明的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        switch (type) {
            case 1:// 文字
                copyTxt.setVisibility(View.VISIBLE);
                ll_divier.setVisibility(View.VISIBLE);
                copyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // getClipboardManager is checked here, but the copy itself goes through
                        // the clipboardManager field.
                        if (ChatActivityAdapter.getClipboardManager(ChatActivityAdapter.this) != null) {
                            try {
                                if (message != null) {
                                    ClipData clipDataTest = ClipData.newPlainText(null, "" + message.getContent());
                                    clipboardManager.setPrimaryClip(clipDataTest);
                                    Toast.makeText(copyTxt.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {

                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                break;
            case 2:
                copyTxt.setVisibility(View.VISIBLE);
                ll_divier.setVisibility(View.VISIBLE);
                copyTxt.setText("取消");
                copyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case 3:
                if (txtBody.contains("bigface")) {
                    copyTxt.setVisibility(View.VISIBLE);
                    ll_divier.setVisibility(View.VISIBLE);
                    copyTxt.setText("添加到表情");
                    copyTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            ChatActivityAdapter.addSmile(ChatActivityAdapter.this, txtBody);
                            popupWindow.dismiss();
                        }
                    });
                } else {
                    copyTxt.setVisibility(View.VISIBLE);
                    ll_divier.setVisibility(View.VISIBLE);
                    copyTxt.setText("保存");
                    copyTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            ChatActivityAdapter.saveTxt(ChatActivityAdapter.this, txtBody);
                            popupWindow.dismiss();
                        }
                    });
                }
                break;
            case 4://视频
                copyTxt.setVisibility(View.VISIBLE);
                ll_divier.setVisibility(View.VISIBLE);
                copyTxt.setText("保存");
                copyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        popupWindow.dismiss();
                        QfVideoMessageContent videoMessage = (QfVideoMessageContent) message.getContentObject();
                        String mp4Path = videoMessage.getUrl();
                        // The timestamp suffix gives each save a new file name, for example
                        // "qf_im_video_" followed by the milliseconds at the time of the click.
                        String fileName = "qf_im_video_" + System.currentTimeMillis();
                        ChatActivityAdapter.doDownLoadVideo(ChatActivityAdapter.this, mp4Path, fileName);
                    }
                });
                break;

            case 5:
                copyTxt.setVisibility(View.GONE);
                ll_divier.setVisibility(View.GONE);
                break;
            case 6:
                copyTxt.setVisibility(View.GONE);
                ll_divier.setVisibility(View.GONE);
                break;
            default:
                copyTxt.setVisibility(View.VISIBLE);
                ll_divier.setVisibility(View.VISIBLE);
                copyTxt.setText("取消");
                copyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }

        TextView tv_recall = (TextView) contentView.findViewById(R.id.tv_recall);
        View ll_divier_recall_other = contentView.findViewById(R.id.divier_recall);

        // Recall is offered only for direct 1 messages. Conversation type 1 recalls as a
        // one-to-one message, and any other type recalls as a group message.
        if (message.getDirect() == 1) {
            ll_divier_recall_other.setVisibility(View.VISIBLE);
            tv_recall.setVisibility(View.VISIBLE);
            tv_recall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                        ImCore.INSTANCE.recallC2cMessage(message);
                    } else {
                        ImCore.INSTANCE.recallGroupMessage(message);
                    }
                    popupWindow.dismiss();
                }
            });
        } else {
            ll_divier_recall_other.setVisibility(View.GONE);
            tv_recall.setVisibility(View.GONE);
        }

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    if (message != null) {
                        // Removes by the position captured when the popup opened, from the
                        // conversation's message list, then deletes the stored message.
                        ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        MessageStore.INSTANCE.deleteMessage(message);
                    }

                    // After the delete, handler gets what 0 and then what 2, with arg1 set to the
                    // last index of the list at this moment.
                    handler.sendEmptyMessage(0);
                    Message msg2 = handler.obtainMessage(2);
                    msg2.arg1 = getItemCount() - 1;
                    handler.sendMessage(msg2);
                    popupWindow.dismiss();
                } catch (Exception e) {

                }
            }
        });

        // The popup is placed by screen coordinates taken from the anchor view before it is shown.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    public final void bindRedPacket(final RecyclerView.ViewHolder abstractHolder, final int position, final QfMessage message) {
        try {
            final ReceivedRedPacketViewHolder holder = (ReceivedRedPacketViewHolder) abstractHolder;
            showTimestamp(holder.timestamp, position);
            loadAvatar(message, holder.avatar);
            bindNicknameView(message, holder.receiveName);

            // Status 0 is used when "red_packet_status" is absent. Any exception, including a
            // missing "red_packet", leaves the holder's views as they were.
            com.alibaba.fastjson.JSONObject red_packet = message.getFastJsonObjectExt("red_packet");
            String red_packet_msg = red_packet.getString("red_packet_msg");
            int red_packet_status;
            if (red_packet.containsKey("red_packet_status")) {
                red_packet_status = red_packet.getIntValue("red_packet_status");
            } else {
                red_packet_status = 0;
            }
            holder.msg.setText(red_packet_msg);

            // Statuses 2, 3 and 4 use the faded tint. Every other value, including the default 0,
            // shows the active look.
            switch (red_packet_status) {
                case 2:
                    holder.statusText.setText("已领取");
                    holder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    holder.statusText.setText("红包已领完");
                    holder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    holder.statusText.setText("红包已失效");
                    holder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    holder.statusText.setText("查看红包");
                    holder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }

            holder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.onRedPacketClick(ChatActivityAdapter.this, message);
                }
            });
            // Returning true consumes the long press, so no click fires after the popup opens.
            holder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                            .setType(1).addItem(new MessageActionItem(message)).show(holder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Inner class, so each instance holds a reference to its adapter.
     */
    public class RecallHolder extends BaseView {
        public TextView timeText;
        public TextView recallText;

        public RecallHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);//time
            recallText = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView groupNotice;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            groupNotice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

}
