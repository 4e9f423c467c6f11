/*
 * Picks where to share a ShareEntity. The IM conversations from ConversationManager are listed
 * with ChatAllHistoryFragmentAdapter, and a row tap hands that one chat to
 * RedPacketManager.shareToChats. The group button forwards the same entity to ShareGroupActivity.
 * The screen registers on the app event bus in init and unregisters in onDestroy; any
 * ShareChatEvent received in between closes it.
 */
package com.pelmevex.app130937.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.event.chat.ShareChatEvent;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.RedPacketManager;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.chat.adapter.ChatAllHistoryFragmentAdapter;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;

import java.util.Collections;

/**
 * Shares the ShareEntity of the extra "entity" into a recent chat: the signed-in user's
 * conversations, the most recent first; a tap sends the share card there, "选择群组" picks one of
 * the user's groups instead (ShareGroupActivity). A share sent from either closes the screen.
 */
public class ChatRecentlyActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView chooseGroup;
    public RecyclerView recyclerView;
    public ChatAllHistoryFragmentAdapter adapter;
    public ShareEntity shareEntity;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_recently);
        setSlideBack();
        MyApplication.getBus().register(this);
        toolbar = findViewById(R.id.tool_bar);
        chooseGroup = findViewById(R.id.tv_choose_group);
        recyclerView = findViewById(R.id.recyclerView);
        setBaseBackToolbar(toolbar, "选择聊天");
        // Read as Serializable under the key "entity"; the group picker is given it under a
        // different key, "shareEntity".
        shareEntity = (ShareEntity) getIntent().getSerializableExtra("entity");
        // The anonymous subclass keeps the stock row binding and only adds the tap. conversation
        // is captured per row, so each tap shares to its own chat.
        adapter = new ChatAllHistoryFragmentAdapter(this) {
            @Override
            public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final QfConversation conversation = conversations.get(position);
                holder.itemView.setOnClickListener(v -> shareTo(conversation));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        chooseGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChatRecentlyActivity.this, ShareGroupActivity.class).putExtra("shareEntity", shareEntity));
            }
        });
        ImCore.INSTANCE.connect();
        // Loaded once in init; the list is not reloaded when the screen resumes.
        adapter.setConversations(ConversationManager.INSTANCE.getAllConversations());
    }

    /**
     * Wraps the conversation as a one-element chat list, with its chat id as uid and its type as
     * chat_type. The final false is passed straight to shareToChats.
     */
    private void shareTo(QfConversation conversation) {
        ChatRecentlyEntity chat = new ChatRecentlyEntity();
        chat.setUid(conversation.getChatId());
        chat.setChat_type(conversation.getType());
        RedPacketManager.shareToChats(this, getSupportFragmentManager(), Collections.singletonList(chat), shareEntity, false);
    }

    /** A share was sent (here or from the group picker). */
    public void onEvent(ShareChatEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from delivering events to this activity after it is
        // destroyed.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
