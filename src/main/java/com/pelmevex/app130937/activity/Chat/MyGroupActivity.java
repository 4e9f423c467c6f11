/*
 * Shows the signed-in user's chat groups by name in a plain ListView. The getAllMyGroups callback
 * fills the groups field and the ArrayAdapter of names together, so a list position points to the
 * same group in both. A tap uses that position to open ChatActivity as a group chat. When the
 * fetch returns no groups, an empty-state view is shown.
 */
package com.pelmevex.app130937.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.chat.MyGroupEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.ChatGroupApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/** The signed-in user's chat groups (MyGroupRoute, link chatgrouplist); a tap opens the group's chat. */
public class MyGroupActivity extends AppCompatActivity {
    public ListView listView;
    /**
     * Kept in the same order as the adapter's names; the click handler relies on this to map a
     * position to a group.
     */
    public final List<MyGroupEntity.MyGroupList.MyGroupData> groups = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.chat_my_groups);
        setContentView(R.layout.activity_my_group);
        listView = findViewById(R.id.lv_my_group);
        // Starts empty; rows appear only after the fetch succeeds.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            MyGroupEntity.MyGroupList.MyGroupData group = groups.get(position);
            Intent intent = new Intent(this, ChatActivity.class);
            // The group's IM id travels as uid, and chatType 2 tells ChatActivity this is a group,
            // which sets the avatar argument and the send type there.
            intent.putExtra("uid", group.getIm_group_id());
            intent.putExtra("nickname", group.getName());
            intent.putExtra("chatType", 2);
            startActivity(intent);
        });
        ApiClient.getInstance().create(ChatGroupApi.class).getAllMyGroups()
                .enqueue(new ApiCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
                    @Override
                    public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> response) {
                        // Cleared before refilling, so a response replaces the list rather than
                        // appending to it. A null data or list leaves no groups, and the empty
                        // view shows.
                        groups.clear();
                        if (response.getData() != null && response.getData().getList() != null) {
                            groups.addAll(response.getData().getList());
                        }
                        adapter.clear();
                        for (MyGroupEntity.MyGroupList.MyGroupData group : groups) {
                            adapter.add(group.getName());
                        }
                        // The empty view is toggled only on success; on other return codes or
                        // failure it stays as the layout sets it.
                        findViewById(R.id.tv_my_group_empty).setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    // Other return codes and failures leave the list empty and show nothing.
                    @Override
                    public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
