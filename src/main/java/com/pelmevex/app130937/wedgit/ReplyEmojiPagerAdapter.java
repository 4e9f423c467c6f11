/*
 * Pages the type 0 emoji into one ReplyEmojiPageFragment per position, and every page writes into
 * the same EditText.
 */
package com.pelmevex.app130937.wedgit;

import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qianfan.DisplayRules;

public class ReplyEmojiPagerAdapter extends FragmentPagerAdapter {
    public EditText editText;

    public ReplyEmojiPagerAdapter(FragmentManager fm, EditText editText) {
        super(fm);
        this.editText = editText;
    }
    //计算gridview的个数
    @Override
    public int getCount() {
        // Ceiling division at 20 per page: e.g. 41 emoji gives (40 + 20) / 20 = 3 pages and 40
        // gives 2; it uses type 0 to match getItem.
        return (DisplayRules.getAllByType(0).size() - 1 + 20) / 20;
    }

    @Override
    public ReplyEmojiPageFragment getItem(int position) {
        return new ReplyEmojiPageFragment(position, 0, editText);
    }
}
