/*
 * Lists the user's contacts under index letters, filtered live by the search box. showContacts
 * flattens the app-wide contacts cache in MyApplication into two parallel lists, shown and
 * letters, which the inline adapter reads by position. Every search edit and every successful
 * fetch rebuilds both lists. loadContacts fetches the followers, stores them in the cache and
 * redraws; it runs at start only when the cache is empty, and on every pull-to-refresh. A row tap
 * opens the chat through AppIntentHelper.openChat.
 */
package com.pelmevex.app130937.activity.Chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.chat.ResultContactsEntity;
import com.pelmevex.app130937.util.AppIntentHelper;

import java.util.ArrayList;
import java.util.List;

import app.api.ChatGroupApi;
import butterknife.ButterKnife;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The user's contacts by index letter, searched by name in the search bar (cancel clears it);
 * a tap opens the chat with the contact, pull-to-refresh fetches them again.
 */
public class ChatContactsActivity extends BaseActivity {
    RelativeLayout rl_finish;
    Toolbar tool_bar;
    SwipeRefreshLayout swiperefreshlayout;
    LinearLayout ll_search_contacts;
    EditText edit_contacts_name;
    RecyclerView recyclerView;
    TextView cancel;

    /** The contacts shown: those whose name holds the searched text, with the letter each is filed under. */
    final List<ContactsDetailEntity> shown = new ArrayList<>();
    /**
     * Parallel to shown: letters.get(i) is the index letter of shown.get(i). Both lists are
     * cleared and filled together, and only in showContacts.
     */
    private final List<String> letters = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the group-member-select row with its checkbox hidden, so a row shows just the
            // letter and the name.
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_member_select, parent, false);
            row.findViewById(R.id.cb_select).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ContactsDetailEntity contact = shown.get(position);
            TextView letter = holder.itemView.findViewById(R.id.tv_letter);
            // The letter header shows only on the first row of each letter. For example, letters
            // A, A, B give visible, hidden, visible.
            letter.setVisibility(position == 0 || !letters.get(position).equals(letters.get(position - 1)) ? View.VISIBLE : View.GONE);
            letter.setText(letters.get(position));
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(contact.getNickname());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppIntentHelper.openChat(ChatContactsActivity.this, contact.getUid(), contact.getNickname(), "");
                }
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    };

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_contacts);
        ButterKnife.bind(this);
        setSlideBack();
        tool_bar.setContentInsetsAbsolute(0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Cancel only empties the search box. The text watcher then rebuilds the list with an
        // empty filter, which every name contains, so all contacts come back.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_contacts_name.setText("");
            }
        });
        edit_contacts_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit, including the one made by cancel.
                showContacts();
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContacts();
            }
        });
        // A cached contact list is reused, so reopening the screen makes no request;
        // pull-to-refresh is the way to update it.
        if (MyApplication.getContactsDataEntity() != null) {
            showContacts();
        } else {
            loadContacts();
        }
    }

    /** Shows the app-wide contacts whose name holds the searched text. */
    private void showContacts() {
        // Cleared before refilling, so a null cache shows an empty list rather than stale rows.
        shown.clear();
        letters.clear();
        ResultContactsEntity.ContactsDataEntity data = MyApplication.getContactsDataEntity();
        // Trimmed, so a search of only spaces matches every contact.
        String text = edit_contacts_name.getText().toString().trim();
        if (data != null && data.getList() != null) {
            for (ResultContactsEntity.ContactsDataEntity.ContactsEntity entity : data.getList()) {
                for (ContactsDetailEntity contact : entity.getList()) {
                    // String.valueOf turns a null nickname into "null" instead of throwing. The
                    // match is a case-sensitive substring test: "an" matches "Dan" but not "ANN".
                    if (String.valueOf(contact.getNickname()).contains(text)) {
                        shown.add(contact);
                        letters.add(entity.getLetter());
                    }
                }
            }
        }
        // Full redraw, since both lists may have changed anywhere.
        adapter.notifyDataSetChanged();
    }

    /** Fetches the contacts, keeps them app-wide and shows them. */
    private void loadContacts() {
        ApiClient.getInstance().create(ChatGroupApi.class).getFollowers()
                .enqueue(new ApiCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> data) {
                        // A response without data leaves both the cache and the list unchanged.
                        if (data.getData() != null) {
                            MyApplication.setContactsDataEntity(data.getData());
                            showContacts();
                        }
                    }

                    // Other return codes and failures show nothing here.
                    @Override
                    public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> data, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable t, int errorType) {
                    }

                    @Override
                    public void onAfter() {
                        // Stops the pull-to-refresh spinner.
                        swiperefreshlayout.setRefreshing(false);
                    }
                });
    }
}
