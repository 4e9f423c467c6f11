/*
 * Flattens letter groups into parallel lists. These are one contact and one letter per row, plus
 * each section's letter and first row. Subclasses fill the lists with fillSections, draw a row's
 * shared parts with bindRow, and add their own check-box logic in getView. The SectionIndexer
 * methods map between side-index sections and row positions using only these lists.
 */
package com.pelmevex.app130937.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.chat.GroupSelectContactsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts listed under their index letters (the group member screens): one row a contact, the
 * letter shown on the first row of its section, and the sections for the side index.
 */
public abstract class LetterContactsAdapter extends BaseAdapter implements SectionIndexer {
    protected final Context context;
    protected final List<ContactsDetailEntity> contacts = new ArrayList<>();
    /**
     * Same size and order as contacts: letters.get(i) is the letter of contacts.get(i).
     */
    private final List<String> letters = new ArrayList<>();
    /**
     * Kept in step with sectionPositions: section i starts at row sectionPositions.get(i).
     */
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionPositions = new ArrayList<>();

    protected LetterContactsAdapter(Context context) {
        this.context = context;
    }

    /** Takes the letter groups, leaving out empty ones, in place of the ones before. */
    protected void fillSections(List<GroupSelectContactsEntity.ContactsEntity> data) {
        contacts.clear();
        letters.clear();
        sections.clear();
        sectionPositions.clear();
        for (GroupSelectContactsEntity.ContactsEntity entity : data) {
            // Null or empty groups are skipped, so every section has at least one row. For
            // example, groups A with 2 contacts, B empty and C with 1 give sections [A, C] at
            // positions [0, 2].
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
    }

    /** The row of position (item_group_member_select) with its letter and name set. */
    protected View bindRow(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_group_member_select, parent, false);
        TextView letter = view.findViewById(R.id.tv_letter);
        // The header shows only on a row whose letter differs from the row above. This relies on
        // fillSections adding each group's rows together.
        boolean first = position == 0 || !letters.get(position).equals(letters.get(position - 1));
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(letters.get(position));
        ((TextView) view.findViewById(R.id.tv_name)).setText(contacts.get(position).getNickname());
        return view;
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
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionPositions.isEmpty()) {
            return 0;
        }
        // Clamps the index into range. With 2 sections, index 5 gives the last section's start and
        // -1 gives the first.
        return sectionPositions.get(Math.max(0, Math.min(sectionIndex, sectionPositions.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        // Clamps position to the last row and returns the first section with that row's letter.
        // With no rows, indexOf(null) gives -1, and Math.max turns that into 0.
        return Math.max(0, sections.indexOf(letters.isEmpty() ? null : letters.get(Math.min(position, letters.size() - 1))));
    }
}
