package com.pelmevex.app130937.fragment;

import android.os.Bundle;

import com.pelmevex.app130937.fragment.ModuleTabFragment;

/** The message tab (module type message): the conversations. Minimal tab page: shows its module; its own job fills it in. */
public class ChatFragment extends ModuleTabFragment {

    public static ChatFragment newInstance(int type, String title) {
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }
}
