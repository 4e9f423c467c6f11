/*
 * Lets the user pick contacts from a full list, from a filtered list shown while the search box
 * has text, and from a horizontal row of those already picked. A tap in any of the three lists
 * toggles that contact, matched by user id, in chosen. Each toggle copies chosen into
 * BaseSettingUtils.selectedContacts, updates the count on the done button and redraws all three
 * lists. Contacts come from the MyApplication cache, or from the followers request when the cache
 * is empty, which also fills it. Done passes a copy of the picks to the static forumListener when
 * the screen was opened with fromForum, then clears it and closes.
 */
package com.pelmevex.app130937.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.databinding.ItemSearchContactsDetailBinding;
import com.pelmevex.app130937.databinding.ItemSearchRecyclerviewBinding;
import com.pelmevex.app130937.entity.chat.ResultContactsEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.ChatGroupApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Picks contacts to mention (@): the user's contacts (the followers list, kept app-wide in
 * MyApplication), a search over their names and the row of those picked. The picks are kept in
 * BaseSettingUtils.selectedContacts; "完成" hands them to the forum editor's listener when the
 * screen was opened from a forum post.
 */
public class SelectContactsActivity extends BaseActivity {

    /** Told the contacts picked when the screen was opened from a forum post. */
    public static GetDataListener<List<ContactsDetailEntity>> forumListener;

    /**
     * Found in init; they are null until init runs.
     */
    public Toolbar toolbar;
    public TextView rightTitle;
    public RecyclerView recyclerView;
    public ItemSearchRecyclerviewBinding searchBar;
    /**
     * The full list, flattened from the letter groups of the followers data; listAdapter reads
     * this same list, so it is only cleared and refilled, never replaced.
     */
    public final List<ContactsDetailEntity> contacts = new ArrayList<>();
    /**
     * The current search hits, read in place by searchAdapter.
     */
    public final List<ContactsDetailEntity> found = new ArrayList<>();
    /**
     * The picks in tap order; ChosenAdapter reads this list directly, and selectedContacts mirrors
     * it after every change.
     */
    public final List<ContactsDetailEntity> chosen = new ArrayList<>();
    private ContactsAdapter listAdapter;
    private ContactsAdapter searchAdapter;
    private ChosenAdapter chosenAdapter;

    /** Opens the contact picker for a forum post; the picked contacts go to listener. */
    public static void navToActivityFromForum(Context context, GetDataListener<List<ContactsDetailEntity>> listener) {
        // Kept in a static field because an Intent cannot carry the listener; done clears it after
        // one use.
        forumListener = listener;
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("fromForum", true);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_contacts);
        setSlideBack();
        toolbar = findViewById(R.id.tool_bar);
        rightTitle = findViewById(R.id.tv_right_title);
        recyclerView = findViewById(R.id.recyclerView);
        searchBar = ItemSearchRecyclerviewBinding.bind(findViewById(R.id.search_bar));
        setBaseBackToolbar(toolbar, "选择好友");
        // Restores earlier picks held app-wide; the set is loosely typed, so only
        // ContactsDetailEntity items are kept.
        for (Object old : BaseSettingUtils.selectedContacts) {
            if (old instanceof ContactsDetailEntity) {
                chosen.add((ContactsDetailEntity) old);
            }
        }
        // The adapters must exist before updateChosen below, which notifies all three.
        listAdapter = new ContactsAdapter(contacts);
        searchAdapter = new ContactsAdapter(found);
        chosenAdapter = new ChosenAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        searchBar.recyclerViewSearchChat.setLayoutManager(new LinearLayoutManager(this));
        searchBar.recyclerViewSearchChat.setAdapter(searchAdapter);
        searchBar.recyclerViewAvatar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        searchBar.recyclerViewAvatar.setAdapter(chosenAdapter);
        searchBar.etSearchItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a box holding only spaces counts as empty and shows the
                // full list.
                search(s.toString().trim());
            }
        });
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        // Runs before any contact is loaded, so the title and selectedContacts already match the
        // restored picks.
        updateChosen();
        // A cached list from an earlier visit is shown at once with no request; the cache is not
        // refreshed here.
        if (MyApplication.getContactsDataEntity() != null) {
            showContacts(MyApplication.getContactsDataEntity());
        } else {
            getData();
        }
    }

    public void getData() {
        // Asks the server for the followers list; the reply arrives asynchronously through the
        // callback.
        ApiClient.getInstance().create(ChatGroupApi.class).getFollowers()
                .enqueue(new ApiCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> data) {
                        // Only a reply that carries data fills the cache and the list; an empty
                        // reply, another return code or a failure leaves the list unchanged, which
                        // means empty on a first visit.
                        if (data.getData() != null) {
                            MyApplication.setContactsDataEntity(data.getData());
                            showContacts(data.getData());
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

    private void showContacts(ResultContactsEntity.ContactsDataEntity data) {
        // Each letter group's list is appended in order, and a null list at either level adds
        // nothing. Example: group A with two contacts and group B with one give a list of three.
        contacts.clear();
        if (data.getList() != null) {
            for (ResultContactsEntity.ContactsDataEntity.ContactsEntity letter : data.getList()) {
                if (letter.getList() != null) {
                    contacts.addAll(letter.getList());
                }
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    /** The contacts whose name holds keyword, shown above the list; an empty keyword shows the whole list. */
    private void search(String keyword) {
        found.clear();
        // A plain, case-sensitive substring test on the nickname; contacts without a nickname
        // never match.
        if (!keyword.isEmpty()) {
            for (ContactsDetailEntity contact : contacts) {
                if (contact.getNickname() != null && contact.getNickname().contains(keyword)) {
                    found.add(contact);
                }
            }
        }
        // Only one of the two lists is visible: the hits while there is a keyword, otherwise the
        // full list.
        searchBar.recyclerViewSearchChat.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(keyword.isEmpty() ? View.VISIBLE : View.GONE);
        searchAdapter.notifyDataSetChanged();
    }

    private int indexOfChosen(ContactsDetailEntity contact) {
        for (int i = 0; i < chosen.size(); i++) {
            // Compares user ids rather than objects, since a restored pick and a loaded row can be
            // different instances for the same person.
            if (chosen.get(i).getUser_id() == contact.getUser_id()) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(ContactsDetailEntity contact) {
        int index = indexOfChosen(contact);
        // Example: with chosen holding ids 5 and 7, a tap on id 7 removes it and the title reads
        // 完成(1); a tap on id 9 then adds it and the title reads 完成(2).
        if (index >= 0) {
            chosen.remove(index);
        } else {
            chosen.add(contact);
        }
        updateChosen();
    }

    private void updateChosen() {
        // Copied on every change, so the app-wide picks stay current even if the screen closes
        // without done.
        BaseSettingUtils.selectedContacts.clear();
        BaseSettingUtils.selectedContacts.addAll(chosen);
        rightTitle.setText(chosen.isEmpty() ? "完成" : "完成(" + chosen.size() + ")");
        listAdapter.notifyDataSetChanged();
        searchAdapter.notifyDataSetChanged();
        chosenAdapter.notifyDataSetChanged();
    }

    /** Hands the picked contacts on and closes; with none picked the screen stays. */
    private void done() {
        if (chosen.isEmpty()) {
            return;
        }
        // The listener gets a copy, so later changes to chosen do not reach it, and it is cleared
        // so a later opening cannot call a stale one. Opened without fromForum, done only closes
        // and leaves the picks in selectedContacts.
        if (getIntent().getBooleanExtra("fromForum", false) && forumListener != null) {
            forumListener.getData(new ArrayList<>(chosen));
            forumListener = null;
        }
        finish();
    }

    /**
     * Shared by the full list and the search hits; rows is the activity's own list, so the rows
     * change only when the activity clears or fills that list and notifies.
     */
    private class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ContactsDetailEntity> rows;

        ContactsAdapter(List<ContactsDetailEntity> rows) {
            this.rows = rows;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemSearchContactsDetailBinding row = ItemSearchContactsDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ContactsDetailEntity contact = rows.get(position);
            // Binds the row again from its root view on each call; the check mark is a background
            // colour, one for picked and one for not.
            ItemSearchContactsDetailBinding row = ItemSearchContactsDetailBinding.bind(holder.itemView);
            row.tvName.setText(contact.getNickname());
            row.ivIscheck.setBackgroundResource(indexOfChosen(contact) >= 0 ? R.color.color_15bfff : R.color.color_c3c3c3);
            // The listener is replaced on every bind, so a recycled row toggles the contact it now
            // shows.
            row.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(contact);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /** The picked contacts by name; a tap drops one. */
    private class ChosenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // One plain TextView per pick; its padding is in pixels.
            TextView name = new TextView(parent.getContext());
            name.setPadding(24, 12, 24, 12);
            return new RecyclerView.ViewHolder(name) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A tap here removes the contact, since every name shown in this row is already in
            // chosen.
            final ContactsDetailEntity contact = chosen.get(position);
            ((TextView) holder.itemView).setText(contact.getNickname());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(contact);
                }
            });
        }

        @Override
        public int getItemCount() {
            return chosen.size();
        }
    }
}
