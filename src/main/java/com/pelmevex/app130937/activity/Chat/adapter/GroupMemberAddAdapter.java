package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.chat.GroupSelectContactsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's contacts by index letter, to invite into a group. Contacts already in the group
 * (in_group 1) show checked and cannot be chosen; up to MAX_SELECTED others can. The chosen ones
 * are kept, by uid, in the screen's selectedList too, and each tap reports the choice to the
 * listener.
 */
public class GroupMemberAddAdapter extends LetterContactsAdapter {
    public static final int MAX_SELECTED = 10;

    private final List<ChatRecentlyEntity> selectedList;
    private final List<Integer> selectedUids = new ArrayList<>();
    private OnUserAddListener listener;

    public GroupMemberAddAdapter(Context context, List<ChatRecentlyEntity> selectedList) {
        super(context);
        this.selectedList = selectedList;
    }

    public void setOnUserAddListener(OnUserAddListener listener) {
        this.listener = listener;
    }

    public void setData(List<GroupSelectContactsEntity.ContactsEntity> data) {
        fillSections(data);
        notifyDataSetChanged();
    }

    /** Chooses uid (picked elsewhere, e.g. in the search view). */
    public void addUid(int uid) {
        if (!selectedUids.contains(uid)) {
            selectedUids.add(uid);
        }
        notifyDataSetChanged();
    }

    /** Drops the uids from the choice and from the screen's selectedList. */
    public void removeUids(List<Integer> uids) {
        if (uids == null) {
            return;
        }
        selectedUids.removeAll(uids);
        for (int i = selectedList.size() - 1; i >= 0; i--) {
            if (uids.contains(Integer.parseInt(selectedList.get(i).getUid()))) {
                selectedList.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedUids() {
        return new ArrayList<>(selectedUids);
    }

    public List<ContactsDetailEntity> getSelectedUserList() {
        List<ContactsDetailEntity> users = new ArrayList<>();
        for (ContactsDetailEntity contact : contacts) {
            if (selectedUids.contains(contact.getUser_id())) {
                users.add(contact);
            }
        }
        return users;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = bindRow(position, convertView, parent);
        final ContactsDetailEntity contact = contacts.get(position);
        CheckBox checkBox = view.findViewById(R.id.cb_select);
        boolean inGroup = contact.getIn_group() == 1;
        checkBox.setEnabled(!inGroup);
        checkBox.setChecked(inGroup || selectedUids.contains(contact.getUser_id()));
        view.setOnClickListener(inGroup ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(contact);
            }
        });
        return view;
    }

    private void toggle(ContactsDetailEntity contact) {
        Integer uid = contact.getUser_id();
        if (selectedUids.contains(uid)) {
            List<Integer> removed = new ArrayList<>();
            removed.add(uid);
            removeUids(removed);
        } else if (selectedUids.size() >= MAX_SELECTED) {
            Toast.makeText(context, "最多选择" + MAX_SELECTED + "位好友", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedUids.add(uid);
            ChatRecentlyEntity chosen = new ChatRecentlyEntity();
            chosen.setUid(String.valueOf(uid));
            selectedList.add(chosen);
            notifyDataSetChanged();
        }
        if (listener != null) {
            listener.onUserAdd(getSelectedUids(), selectedList);
        }
    }

    /** Told the chosen uids and the screen's selectedList after each tap. */
    public interface OnUserAddListener {
        void onUserAdd(List<Integer> uids, List<ChatRecentlyEntity> selectList);
    }
}
