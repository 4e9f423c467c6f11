/*
 * Lists conversations for a user who is not logged in, mixing fixed system notice entries with
 * conversations passed in. setConversations rebuilds the list from scratch, moving daily-topic
 * conversations into the system group, then sorts everything by last-message timestamp and
 * redraws. onBindViewHolder reuses the item layout and view holder of
 * ChatAllHistoryFragmentAdapter. It picks the avatar, the time visibility and the click target
 * from the sender id of the last message, keying on the same ids that createSystemConversations
 * assigns.
 */
package com.pelmevex.app130937.fragment.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app130937.activity.Forum.HomeHotActivity;
import com.pelmevex.app130937.util.AppNavigator;
import com.pelmevex.app130937.util.DateUtils;
import com.cyrofen.base.entity.chat.NoLoginConversation;
import com.cyrofen.base.entity.event.chat.RefreshChatEvent;
import image.ImageLoader;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UMengInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class NoLoginChatHistoryAdapter extends RecyclerView.Adapter<ChatAllHistoryFragmentAdapter.ConversationViewHolder> {


    /**
     * setConversations clears and refills this same list instance rather than replacing it.
     */
    public List<NoLoginConversation> conversations = new ArrayList<>();
    public Context context;

    public NoLoginChatHistoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ChatAllHistoryFragmentAdapter.ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chatallhistoryfragment, parent, false);
        return new ChatAllHistoryFragmentAdapter.ConversationViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ChatAllHistoryFragmentAdapter.ConversationViewHolder holder, int position) {
        // A row whose message list is null is left unbound, so it keeps whatever a recycled holder
        // last showed.
        if (conversations.get(position).getuMengInfoEntities() != null) {

            if (conversations.size() > 0) {
                NoLoginConversation conversation = conversations.get(position);
                if (conversation.getUnReadCount() > 0) {
                    holder.unreadCount.setVisibility(View.VISIBLE);
                    holder.unreadCount.setText(String.valueOf(conversation.getUnReadCount()));
                } else {
                    holder.unreadCount.setVisibility(View.GONE);
                }
                final UMengInfoEntity lastMessage = conversation.getLastMessage();

                // The push extension is JSON text; when it carries a non-null em_push_title, that
                // title replaces the message text as the preview, otherwise the text is shown.
                if (lastMessage.getEm_apns_ext() != null) {
                    JSONObject object = JSON.parseObject(lastMessage.getEm_apns_ext());
                    if (object.containsKey("em_push_title") && object.get("em_push_title") != null) {
                        String value = Objects.requireNonNull(object.get("em_push_title")).toString();
                        holder.content.setText(value);
                    } else {
                        holder.content.setText("" + lastMessage.getText());
                    }
                } else {
                    holder.content.setText("" + lastMessage.getText());
                }
                holder.nickname.setText("" + lastMessage.getFrom_nick());
                long dt = lastMessage.getTimestamp();
                holder.time.setText("" + DateUtils.formatChatTime(new Date(dt)));

                // Each system sender id shows a themed drawable from ConfigHelper and hides the
                // time; any other sender loads its image URL as the avatar and shows the time.
                switch (lastMessage.getFromId()) {
                    case "qianfan_at":
                        holder.avatar.setImageDrawable(ConfigHelper.getChatAtDrawable(context));
                        holder.time.setVisibility(View.INVISIBLE);
                        break;
                    case "comment":
                        holder.avatar.setImageDrawable(ConfigHelper.getChatCommentDrawable(context));
                        holder.time.setVisibility(View.INVISIBLE);
                        break;
                    case "like":
                        holder.avatar.setImageDrawable(ConfigHelper.getChatLikeDrawable(context));
                        holder.time.setVisibility(View.INVISIBLE);
                        break;
                    case "qianfan_daily_topic":
                        // A daily-topic conversation holding a single message shows the
                        // placeholder icon; with more messages the sender's own image and the time
                        // are shown. An empty list matches neither branch and leaves the holder
                        // unchanged.
                        if (conversation.getuMengInfoEntities().size() == 1) {
                            holder.avatar.setImageDrawable(ConfigHelper.getChatTodayHotDrawable(context));
                            holder.time.setVisibility(View.INVISIBLE);
                        } else if (conversation.getuMengInfoEntities().size() > 1) {
                            ImageLoader.loadImage(holder.avatar, Uri.parse(lastMessage.getFrom_imag()));
                            holder.time.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "qianfan_wallet_notice":
                        holder.avatar.setImageDrawable(ConfigHelper.getChatWalletDrawable(context));
                        holder.time.setVisibility(View.INVISIBLE);
                        break;

                    default:
                        ImageLoader.loadImage(holder.avatar, Uri.parse(lastMessage.getFrom_imag()));
                        holder.time.setVisibility(View.VISIBLE);
                        break;
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The refresh event is posted on every tap, before any navigation.
                        MyApplication.getBus().post(new RefreshChatEvent());
                        // Daily topics open the hot list; the four notice ids open a login-gated
                        // page with an empty URL; every other sender opens the service detail
                        // screen, with its id parsed from the service id string as a decimal int.
                        if (lastMessage.getFromId().equals("qianfan_daily_topic")) {
                            context.startActivity(new Intent(context, HomeHotActivity.class));
                        } else if (lastMessage.getFromId().equals("qianfan_at") || lastMessage.getFromId().equals("like") || lastMessage.getFromId().equals("qianfan_wallet_notice") || lastMessage.getFromId().equals("comment")) {
                            AppNavigator.openUrlWithLogin(context, "", true);
                        } else {
                            Intent intent = new Intent(context, ServiceDetailActivity.class);
                            intent.putExtra("service_id", Integer.parseInt(lastMessage.getServiceId()));
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return conversations == null ? 0 : conversations.size();
    }

    public void setConversations(List<NoLoginConversation> conversations) {
        // Clearing first makes each call a full replacement built from system entries plus the
        // input.
        this.conversations.clear();
        List<NoLoginConversation> systemConversations = createSystemConversations();
        if (conversations != null && conversations.size() > 0) {
            // Working on a copy lets daily-topic entries be removed without changing the caller's
            // list.
            conversations = new ArrayList<>(conversations);
            // Walking backwards means remove(i) only shifts entries already visited. For input [a,
            // daily, b], index 2 keeps b, index 1 moves daily into the system group and index 0
            // keeps a, leaving [a, b].
            for (int i = conversations.size() - 1; i >= 0; i--) {
                NoLoginConversation noLoginConversation = conversations.get(i);
                if (noLoginConversation.getUid().equals("qianfan_daily_topic")) {
                    conversations.remove(i);
                    systemConversations.add(noLoginConversation);
                }
            }
        } else {
            conversations = new ArrayList<>();
        }
        this.conversations.addAll(systemConversations);
        this.conversations.addAll(conversations);

        // Because Collections.sort is stable, the insertion order (system entries first) decides
        // only between equal timestamps.
        sortConversations(this.conversations);
        notifyDataSetChanged();
    }


    /**
     * 创建系统会话
     *
     * @return 系统会话集合
     */
    public final List<NoLoginConversation> createSystemConversations() {
        List<NoLoginConversation> conversations = new ArrayList<>();
        // If any step throws, the exception is swallowed and the entries added before it are still
        // returned.
        try {
            conversations.add(createConversation("qianfan_at", "@我的", "点击查看@你的通知", 946656000001L));
            // The wallet entry is added only when getCloseWallet returns 0. The four timestamps
            // rise by one, so among themselves these entries sort as @, wallet, like, comment.
            if (BaseSettingUtils.getInstance().getCloseWallet() == 0) {
                conversations.add(createConversation("qianfan_wallet_notice", "钱包通知", "点击查看记录", 946656000002L));
            }
            conversations.add(createConversation("like", "点赞通知", "点击查看别人给你的赞哦", 946656000003L));
            conversations.add(createConversation("comment", "评论通知", "点击查看别人给你的评论哦", 946656000004L));
        } catch (Exception e) {
        }
        return conversations;
    }


    public final NoLoginConversation createConversation(String uid, String nick, String text, long time) {
        NoLoginConversation conversation = new NoLoginConversation();
        UMengInfoEntity uMengInfoEntity = new UMengInfoEntity();
        // Each placeholder holds one message marked read, with the conversation uid reused as
        // sender id so the bind and click switches recognise it.
        uMengInfoEntity.setIsRead(1);
        conversation.setUid(uid);
        uMengInfoEntity.setFromId(uid);
        uMengInfoEntity.setFrom_nick(nick);
        uMengInfoEntity.setText(text);
        uMengInfoEntity.setTimestamp(time);
        List<UMengInfoEntity> uMengInfoEntities = new ArrayList<>();
        uMengInfoEntities.add(uMengInfoEntity);
        conversation.setuMengInfoEntities(uMengInfoEntities);
        return conversation;
    }

    /**
     * 根据最后一条消息的时间排序
     */
    public final synchronized void sortConversations(List<NoLoginConversation> conversationList) {

        if (conversationList == null || conversationList.size() == 0)
            return;

        // Orders by last-message timestamp, ascending, so the oldest conversation comes first:
        // timestamps 5 and 9 compare as -1, placing 5 before 9. getLastMessage must return
        // non-null for every entry, since its timestamp is read directly.
        Collections.sort(conversationList, (first, second) -> {
            if (first.getLastMessage().getTimestamp() > second.getLastMessage().getTimestamp()) {
                return 1;
            }
            if (first.getLastMessage().getTimestamp() == second.getLastMessage().getTimestamp()) {
                return 0;
            }
            return -1;
        });
    }


}
