package com.pelmevex.app130937.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelmevex.app130937.R;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversations of the signed-in IM account: one row per chat (the group, or the other user),
 * with its latest message, the most recent chat first.
 */
public class ChatAllHistoryFragment extends Fragment implements ImCore.ImMessageListener {
    private final Map<String, QfMessage> latest = new LinkedHashMap<>();
    private final List<QfMessage> rows = new ArrayList<>();
    private ArrayAdapter<QfMessage> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImCore.INSTANCE.addMessageListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<QfMessage>(requireContext(), 0, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_group_member_select, parent, false);
                view.findViewById(R.id.cb_select).setVisibility(View.GONE);
                QfMessage message = getItem(position);
                ((TextView) view.findViewById(R.id.tv_letter)).setText(chatOf(message));
                ((TextView) view.findViewById(R.id.tv_name)).setText(message.getContent());
                return view;
            }
        };
        list.setAdapter(adapter);
        reload();
        return list;
    }

    private static String chatOf(QfMessage message) {
        return message.getChat_type() == 2 ? message.getTo() : message.getFrom();
    }

    /** Shows the conversations as they stand, the most recent first. */
    public void refreshConversations() {
        if (adapter == null) {
            return;
        }
        rows.clear();
        rows.addAll(latest.values());
        java.util.Collections.reverse(rows);
        adapter.notifyDataSetChanged();
    }

    /** Connects the IM again, which hands over the messages waiting for the account, and shows them. */
    public void reload() {
        ImCore.INSTANCE.connect();
        refreshConversations();
    }

    @Override
    public void onMessageReceived(QfMessage message) {
        String chat = chatOf(message);
        latest.remove(chat);
        latest.put(chat, message);
        refreshConversations();
    }

    @Override
    public void onUnReadMessageCountChanged() {
    }

    @Override
    public void onCmdMessageReceived(QfMessage message) {
    }

    @Override
    public void onMessageReCall(QfMessage message) {
    }

    @Override
    public void onMessageRead(QfMessage message) {
    }
}
