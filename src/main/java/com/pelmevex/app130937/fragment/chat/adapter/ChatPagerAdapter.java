/*
 * Supplies a two-page pager: page 0 is a contacts fragment and page 1 is a conversation-history
 * fragment, with titles taken from the titles array. Both fragments are created together on the
 * first getItem call and kept in public fields. Until the pager has asked for an item, the refresh
 * and reload methods find null fields and do nothing.
 */
package com.pelmevex.app130937.fragment.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app130937.fragment.chat.ChatAllHistoryFragment;
import com.pelmevex.app130937.fragment.chat.ChatContactsFragment;

public class ChatPagerAdapter extends FragmentPagerAdapter {

    public String[] titles;
    public ChatAllHistoryFragment allHistoryFragment;
    public ChatContactsFragment contactsFragment;

    public ChatPagerAdapter(FragmentManager fragmentManager, String[] titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    public boolean isContactsLoaded() {
        return contactsFragment != null && contactsFragment.isLoaded();
    }

    public void refreshContacts() {
        if (contactsFragment != null) {
            contactsFragment.refreshContacts();
        }
    }

    public void refreshAllHistory() {
        if (allHistoryFragment != null) {
            allHistoryFragment.refreshConversations();
        }
    }

    /**
     * Position 1 reloads the history page; any other position, including 0, reloads the contacts
     * page, matching the mapping in getItem.
     */
    public void refreshPage(int position) {
        if (position == 1) {
            if (allHistoryFragment != null) {
                allHistoryFragment.reload();
            }
        } else {
            if (contactsFragment != null) {
                contactsFragment.reload();
            }
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        if (allHistoryFragment == null) {
            allHistoryFragment = new ChatAllHistoryFragment();
        }

        if (contactsFragment == null) {
            contactsFragment = new ChatContactsFragment();
        }
        if (position == 0) {
            return contactsFragment;
        } else {
            return allHistoryFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array needs at least two entries, one for each page.
        return titles[position];
    }
}
