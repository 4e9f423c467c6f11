/*
 * Keeps the members chosen for removal as a list of contact objects, over the letter-grouped rows
 * that LetterContactsAdapter builds. getView draws each row's check box from that list and routes
 * taps to toggle, which enforces the cap. Each change of the choice, and each setData, ends with a
 * redraw and a listener call, so the screen's view of the choice stays current.
 */
package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
public class GroupMemberDeleteAdapter extends LetterContactsAdapter {
    public static final int MAX_SELECTED = 10;

    /**
     * Members are found and removed through contains and remove, which go by the entity's equals.
     */
    private final List<ContactsDetailEntity> selected = new ArrayList<>();
    private OnUserAddListener listener;

    public GroupMemberDeleteAdapter(Context context) {
        super(context);
    }

    public void setOnUserAddListener(OnUserAddListener listener) {
        this.listener = listener;
    }

    public void setData(List<GroupSelectContactsEntity.ContactsEntity> data) {
        fillSections(data);
        // setData drops the old choice, so no member of an earlier load stays chosen. The listener
        // is then told the now-empty list.
        selected.clear();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = bindRow(position, convertView, parent);
        final ContactsDetailEntity contact = contacts.get(position);
        CheckBox checkBox = view.findViewById(R.id.cb_select);
        // Recycled rows keep their old check state, so it is set on every bind from the chosen
        // list.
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
        // Removal is checked before the cap, so a member can always be deselected. With 10 chosen,
        // tapping an eleventh shows the toast and returns with no redraw and no listener call.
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

    /** Told the uids chosen so far after each change of the choice. */
    public interface OnUserAddListener {
        void onUserAdd(List<Integer> uids);
    }
}
