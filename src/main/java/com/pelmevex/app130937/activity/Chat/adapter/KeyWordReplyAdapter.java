package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;

import com.cyrofen.base.entity.chat.KeyWordReplyEntity;

/** The keywords of an automatic reply: a tap on one hands it to the listener, which sends it. */
public class KeyWordReplyAdapter extends TextListAdapter<KeyWordReplyEntity> {

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword);
    }

    private OnKeywordClickListener listener;

    public KeyWordReplyAdapter(Context context) {
        super(context);
    }

    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String textOf(KeyWordReplyEntity item) {
        return item.getKeyword();
    }

    @Override
    protected void onItemClick(KeyWordReplyEntity item) {
        if (listener != null) {
            listener.onKeywordClick(item.getKeyword());
        }
    }
}
