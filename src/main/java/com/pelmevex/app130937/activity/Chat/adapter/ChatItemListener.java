package com.pelmevex.app130937.activity.Chat.adapter;

/** Hears about a chat row; the adapter keeps one (chatItemListener) and calls none of it yet. */
public interface ChatItemListener {
}
