/*
 * Runs the message tab, switching between two views by sign-in state. newInstance stores type and
 * title in the arguments, and init finds the views, shows the title and sets up the signed-out
 * list before the first showForLoginState pass. Each resume repeats that pass and then loadData,
 * which re-applies the module's tab name and refreshes the pager's history. The pager is built
 * lazily on the first signed-in pass, so signing in elsewhere creates it on the next resume.
 */
package com.pelmevex.app130937.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.skinlibrary.bean.config.Module;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.chat.adapter.ChatPagerAdapter;
import com.pelmevex.app130937.fragment.chat.adapter.NoLoginChatHistoryAdapter;

import account.UserSession;

/**
 * The message tab (module type message): signed in, the pages of ChatPagerAdapter (contacts and
 * the conversations, which show first); signed out, the system notices of NoLoginChatHistoryAdapter.
 */
public class ChatFragment extends ModuleTabFragment {
    public TextView titleView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RecyclerView noLoginList;
    public ChatPagerAdapter pagerAdapter;
    public NoLoginChatHistoryAdapter noLoginAdapter;

    public static ChatFragment newInstance(int type, String title) {
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void init() {
        titleView = mRootView.findViewById(R.id.tv_module_title);
        tabLayout = mRootView.findViewById(R.id.tabLayout);
        viewPager = mRootView.findViewById(R.id.viewpager);
        noLoginList = mRootView.findViewById(R.id.rv_nologin_chat);
        // Hands the title view to the base class as its bar view.
        barView = titleView;
        if (getArguments() != null) {
            // The argument title shows only until bindModule replaces it with the module's tab
            // name.
            titleView.setText(getArguments().getString("title"));
        }
        noLoginList.setLayoutManager(new LinearLayoutManager(getContext()));
        noLoginAdapter = new NoLoginChatHistoryAdapter(getContext());
        noLoginList.setAdapter(noLoginAdapter);
        showForLoginState();
    }

    /** The pages when signed in (made once), else the signed-out list. */
    private void showForLoginState() {
        boolean login = UserSession.getInstance().isLogin();
        // The null check builds the pager only once; after a later sign-out the pager is kept and
        // only hidden.
        if (login && pagerAdapter == null) {
            pagerAdapter = new ChatPagerAdapter(getChildFragmentManager(),
                    new String[]{getString(R.string.chat_tab_contacts), getString(R.string.chat_tab_conversations)});
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // Index 1 is the second title, conversations, so that page opens first.
            viewPager.setCurrentItem(1);
        }
        if (!login) {
            noLoginAdapter.setConversations(null);
        }
        // These three calls keep exactly one side visible: the tabs with the pager, or the
        // signed-out list.
        tabLayout.setVisibility(login ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(login ? View.VISIBLE : View.GONE);
        noLoginList.setVisibility(login ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindModule(Module module) {
        if (module != null && titleView != null) {
            titleView.setText(module.getTab_name());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // titleView is null until init has run, so a resume before the views exist changes
        // nothing.
        if (titleView != null) {
            showForLoginState();
            loadData();
        }
    }

    @Override
    public void loadData() {
        bindModule(module);
        if (pagerAdapter != null) {
            // Only after a signed-in pass has built the pager; signed out there is no history to
            // refresh.
            pagerAdapter.refreshAllHistory();
        }
    }
}
