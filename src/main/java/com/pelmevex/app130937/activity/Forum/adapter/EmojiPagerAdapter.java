package com.pelmevex.app130937.activity.Forum.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.event.forum.ForumEvent;
import com.pelmevex.app130937.wedgit.ReplyEmojiPageFragment;
import com.qianfan.DisplayRules;

/**
 * The emoji pages of the forum reply editor, twenty emojis and a delete key a page (as the reply
 * bar's pages). A tap goes out on the bus as a "type_emoji" ForumEvent: the editor types it into
 * the input that has the focus.
 */
public class EmojiPagerAdapter extends FragmentPagerAdapter {

    public EmojiPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return (DisplayRules.getAllByType(0).size() - 1 + 20) / 20;
    }

    @Override
    public Page getItem(int position) {
        Page page = new Page();
        page.initEmojis(position, 0, null);
        return page;
    }

    /** One page: the reply bar's grid, whose taps are posted on the bus. */
    public static class Page extends ReplyEmojiPageFragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View grid = super.onCreateView(inflater, container, savedInstanceState);
            gridView.setOnItemClickListener((parent, view, position, id) ->
                    MyApplication.getBus().post(new ForumEvent(position, emojiList, gridView)));
            return grid;
        }
    }
}
