package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;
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
public class GroupMemberAddAdapter extends BaseAdapter implements SectionIndexer {
    public static final int MAX_SELECTED = 10;

    private final Context context;
    private final List<ChatRecentlyEntity> selectedList;
    private final List<ContactsDetailEntity> contacts = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionPositions = new ArrayList<>();
    private final List<Integer> selectedUids = new ArrayList<>();
    private OnUserAddListener listener;

    public GroupMemberAddAdapter(Context context, List<ChatRecentlyEntity> selectedList) {
        this.context = context;
        this.selectedList = selectedList;
    }

    public void setOnUserAddListener(OnUserAddListener listener) {
        this.listener = listener;
    }

    public void setData(List<GroupSelectContactsEntity.ContactsEntity> data) {
        contacts.clear();
        letters.clear();
        sections.clear();
        sectionPositions.clear();
        for (GroupSelectContactsEntity.ContactsEntity entity : data) {
            if (entity.getList() == null || entity.getList().isEmpty()) {
                continue;
            }
            sections.add(entity.getLetter());
            sectionPositions.add(contacts.size());
            for (ContactsDetailEntity contact : entity.getList()) {
                contacts.add(contact);
                letters.add(entity.getLetter());
            }
        }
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
    public int getCount() {
        return contacts.size();
    }

    @Override
    public ContactsDetailEntity getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_group_member_select, parent, false);
        final ContactsDetailEntity contact = contacts.get(position);
        TextView letter = view.findViewById(R.id.tv_letter);
        boolean first = position == 0 || !letters.get(position).equals(letters.get(position - 1));
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(letters.get(position));
        ((TextView) view.findViewById(R.id.tv_name)).setText(contact.getNickname());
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

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionPositions.isEmpty()) {
            return 0;
        }
        return sectionPositions.get(Math.max(0, Math.min(sectionIndex, sectionPositions.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        return Math.max(0, sections.indexOf(letters.isEmpty() ? null : letters.get(Math.min(position, letters.size() - 1))));
    }

    /** Told the chosen uids and the screen's selectedList after each tap. */
    public interface OnUserAddListener {
        void onUserAdd(List<Integer> uids, List<ChatRecentlyEntity> selectList);
    }
}
