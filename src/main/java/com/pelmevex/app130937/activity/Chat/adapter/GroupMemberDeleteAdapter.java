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

import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.chat.GroupSelectContactsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The group's members by index letter, each with a check box; up to MAX_SELECTED of them can be
 * chosen for removal. Every change of the choice is reported to the listener with the chosen uids.
 */
public class GroupMemberDeleteAdapter extends BaseAdapter implements SectionIndexer {
    public static final int MAX_SELECTED = 10;

    private final Context context;
    private final List<ContactsDetailEntity> contacts = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionPositions = new ArrayList<>();
    private final List<ContactsDetailEntity> selected = new ArrayList<>();
    private OnUserAddListener listener;

    public GroupMemberDeleteAdapter(Context context) {
        this.context = context;
    }

    public void setOnUserAddListener(OnUserAddListener listener) {
        this.listener = listener;
    }

    public void setData(List<GroupSelectContactsEntity.ContactsEntity> data) {
        contacts.clear();
        letters.clear();
        sections.clear();
        sectionPositions.clear();
        selected.clear();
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
        notifyListener();
    }

    public List<Integer> getSelectedUids() {
        List<Integer> uids = new ArrayList<>();
        for (ContactsDetailEntity contact : selected) {
            uids.add(contact.getUid());
        }
        return uids;
    }

    public List<ContactsDetailEntity> getSelectedContacts() {
        return new ArrayList<>(selected);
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
        checkBox.setChecked(selected.contains(contact));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(contact);
            }
        });
        return view;
    }

    private void toggle(ContactsDetailEntity contact) {
        if (selected.contains(contact)) {
            selected.remove(contact);
        } else if (selected.size() >= MAX_SELECTED) {
            Toast.makeText(context, "最多选择" + MAX_SELECTED + "位群成员", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(contact);
        }
        notifyDataSetChanged();
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onUserAdd(getSelectedUids());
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

    /** Told the uids chosen so far after each change of the choice. */
    public interface OnUserAddListener {
        void onUserAdd(List<Integer> uids);
    }
}
