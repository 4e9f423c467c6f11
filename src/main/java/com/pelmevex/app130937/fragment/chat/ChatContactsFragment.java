/*
 * Shows contacts grouped under index letters in a ListView. refreshContacts flattens the app-wide
 * contacts data into two parallel lists, contacts and letters, which the adapter reads by
 * position. reload fetches the followers from the server, stores the result through
 * MyApplication.setContactsDataEntity, then calls refreshContacts. onCreateView uses the stored
 * data when there is any, and otherwise fetches it.
 */
package com.pelmevex.app130937.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.chat.ResultContactsEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.ChatGroupApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The user's contacts (the followers list, kept app-wide in MyApplication) by index letter. The
 * cached list shows at once; without one it is fetched.
 */
public class ChatContactsFragment extends Fragment {
    /**
     * letters.get(i) is the index letter of contacts.get(i). Both lists are cleared and filled
     * together in refreshContacts, so they keep the same size.
     */
    private final List<ContactsDetailEntity> contacts = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();
    private ArrayAdapter<ContactsDetailEntity> adapter;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        // Resource 0 is never inflated, because getView is overridden. ArrayAdapter reads the
        // contacts list itself, so changes to that list show after notifyDataSetChanged.
        adapter = new ArrayAdapter<ContactsDetailEntity>(requireContext(), 0, contacts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_group_member_select, parent, false);
                // The shared member-select row has a checkbox, which this list hides.
                view.findViewById(R.id.cb_select).setVisibility(View.GONE);
                TextView letter = view.findViewById(R.id.tv_letter);
                // The letter header shows only on the first row of each letter: with letters A, A,
                // B it shows on rows 0 and 2. Visibility is set on every bind, since a recycled
                // row keeps its previous state.
                boolean first = position == 0 || !letters.get(position).equals(letters.get(position - 1));
                letter.setVisibility(first ? View.VISIBLE : View.GONE);
                letter.setText(letters.get(position));
                ((TextView) view.findViewById(R.id.tv_name)).setText(getItem(position).getNickname());
                return view;
            }
        };
        list.setAdapter(adapter);
        if (MyApplication.getContactsDataEntity() != null) {
            refreshContacts();
        } else {
            reload();
        }
        return list;
    }

    /** True once the contacts have been shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the app-wide contacts again. */
    public void refreshContacts() {
        ResultContactsEntity.ContactsDataEntity data = MyApplication.getContactsDataEntity();
        // If onCreateView has not run yet, or no data is stored, it returns without touching the
        // lists or marking loaded.
        if (adapter == null || data == null) {
            return;
        }
        contacts.clear();
        letters.clear();
        for (ResultContactsEntity.ContactsDataEntity.ContactsEntity entity : data.getList()) {
            // A letter group whose contact list is null adds no rows.
            if (entity.getList() != null) {
                for (ContactsDetailEntity contact : entity.getList()) {
                    contacts.add(contact);
                    letters.add(entity.getLetter());
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Set only after a refresh has gone through, so a failed fetch or an answer with null data
        // leaves it false.
        loaded = true;
    }

    /** Fetches the contacts from the server, keeps them app-wide and shows them. */
    public void reload() {
        ApiClient.getInstance().create(ChatGroupApi.class).getFollowers()
                .enqueue(new ApiCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> data) {
                        // An answer with null data changes nothing. Other results and failures are
                        // ignored, so the list stays as it was.
                        if (data.getData() != null) {
                            MyApplication.setContactsDataEntity(data.getData());
                            refreshContacts();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> data, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable t, int errorType) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
