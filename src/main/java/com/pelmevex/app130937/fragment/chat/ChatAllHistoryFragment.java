/*
 * Keeps a list of IM conversations current. onCreateView builds the list, registers for ImCore
 * message callbacks and for the app bus, then connects and fills the list; onDestroyView undoes
 * both registrations. Every refresh reads the whole conversation list from ConversationManager
 * again and hands it to the adapter. Received and recalled messages, a RefreshChatEvent and
 * onResume all lead to that refresh.
 */
package com.pelmevex.app130937.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.event.chat.RefreshChatEvent;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.fragment.chat.adapter.ChatAllHistoryFragmentAdapter;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * The conversations of the signed-in IM account (ChatAllHistoryFragmentAdapter's rows), the most
 * recent first; they follow what is sent and received.
 */
public class ChatAllHistoryFragment extends Fragment implements ImCore.ImMessageListener {
    public RecyclerView recyclerView;
    public ChatAllHistoryFragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new ChatAllHistoryFragmentAdapter(requireContext());
        recyclerView.setAdapter(adapter);
        // Both registrations are undone in onDestroyView, so callbacks reach the fragment only
        // while its view exists. Each new onCreateView registers once more, after the matching
        // removal.
        ImCore.INSTANCE.addMessageListener(this);
        MyApplication.getBus().register(this);
        reload();
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshConversations();
    }

    @Override
    public void onDestroyView() {
        ImCore.INSTANCE.removeMessageListener(this);
        MyApplication.getBus().unregister(this);
        super.onDestroyView();
    }

    /** The chats changed elsewhere (cleared, read): shown as they stand. */
    public void onEventMainThread(RefreshChatEvent event) {
        refreshConversations();
    }

    /** Shows the conversations as they stand. */
    public void refreshConversations() {
        // The adapter is null until onCreateView has run, so an earlier call does nothing.
        if (adapter != null) {
            adapter.setConversations(ConversationManager.INSTANCE.getAllConversations());
        }
    }

    /** Connects the IM again, which hands over the messages waiting for the account, and shows them. */
    public void reload() {
        ImCore.INSTANCE.connect();
        refreshConversations();
    }

    @Override
    public void onMessageReceived(QfMessage message) {
        // The refresh touches the adapter, so it runs on the UI thread. With no activity attached,
        // it is skipped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::refreshConversations);
        }
    }

    @Override
    public void onUnReadMessageCountChanged() {
    }

    @Override
    public void onCmdMessageReceived(QfMessage message) {
    }

    @Override
    public void onMessageReCall(QfMessage message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::refreshConversations);
        }
    }

    @Override
    public void onMessageRead(QfMessage message) {
    }
}
