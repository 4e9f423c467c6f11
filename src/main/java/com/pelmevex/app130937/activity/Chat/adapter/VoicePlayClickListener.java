package com.pelmevex.app130937.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** A tap on a voice row: plays it, or stops it while it plays; the unread mark goes once it is heard. */
public class VoicePlayClickListener extends VoicePlayer implements View.OnClickListener {
    public final ImageView voiceIcon;
    public final View unreadView;
    public final boolean unread;

    public VoicePlayClickListener(QfMessage message, ImageView voiceIcon, View unreadView, ChatActivityAdapter adapter, boolean unread) {
        super(message, adapter);
        this.voiceIcon = voiceIcon;
        this.unreadView = unreadView;
        this.unread = unread;
    }

    @Override
    public void onClick(View v) {
        if (isPlaying()) {
            stop();
            return;
        }
        if (unread && unreadView != null) {
            unreadView.setVisibility(View.INVISIBLE);
        }
        play();
    }
}
