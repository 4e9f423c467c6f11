/*
 * Lets the user pick group members to remove and sends the removal after asking for confirmation.
 * init reads the group id, sets up the indexed list and its adapter, and loadContacts fills the
 * adapter from getAtUserList. The adapter reports selection changes through onUserAdd, which
 * relabels the button. Tapping the button builds a confirmation message that names up to three
 * selected members. Confirming calls addGroupMembers, which posts the selected uids to
 * removeGroupUser and, when ret is 0, sends a GroupMemberDeleteEvent on the application bus and
 * closes.
 */
package com.pelmevex.app130937.activity.Chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.adapter.GroupMemberDeleteAdapter;
import com.pelmevex.app130937.entity.chat.GroupSelectContactsEntity;
import com.pelmevex.app130937.wedgit.IndexableListView;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.event.chat.GroupMemberDeleteEvent;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import app.api.ChatGroupApi;
import dialog.ProgressDialogFactory;
import retrofit2.Call;
import network.ApiClient;
import callback.ApiCallback;

import java.util.HashMap;
import java.util.List;

public class GroupMemberDeleteActivity extends BaseActivity implements GroupMemberDeleteAdapter.OnUserAddListener, View.OnClickListener {

    public IndexableListView listView;
    public GroupMemberDeleteAdapter adapter;
    public TextView confirmButton;
    public int groupId;
    public Custom2btnDialog dialog;
    public ProgressDialog progressDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_member_delete);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing, and that value is used for both the load
            // and the removal request.
            groupId = getIntent().getIntExtra("groupId", 0);
        }
        // initView creates the adapter that the loadContacts callbacks fill, so it has to run
        // first.
        initView();
        loadContacts();
    }

    private void initView() {
        listView = findViewById(R.id.listview);
        confirmButton = findViewById(R.id.tv_add);
        confirmButton.setOnClickListener(this);
        listView.setFastScrollEnabled(true);
        adapter = new GroupMemberDeleteAdapter(this);
        listView.setAdapter(adapter);
        listView.setHeaderDividersEnabled(false);
        adapter.setOnUserAddListener(this);
    }


    public void back(View view) {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Shows the loading view and fetches the member list. On a failed call, or a non-success reply
     * while mLoadingView is set, it shows an error view whose click reloads.
     */
    private void loadContacts() {
        mLoadingView.showLoading(true);
        ApiClient.getService().create(ChatGroupApi.class).getAtUserList(groupId).
                enqueue(new ApiCallback<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>>() {

                    @Override
                    public void onOtherRet(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> data, int errorCode) {
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.hideLoading();
                                // Shows the error for the response's ret value rather than the
                                // errorCode argument.
                                mLoadingView.showError(data.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        loadContacts();
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> data) {
                        if (data == null) {
                            return;
                        }
                        try {
                            // The adapter is only filled when the list is non-empty, but loading
                            // is hidden either way.
                            if (data.getData() != null && data.getData().size() > 0) {
                                adapter.setData(data.getData());
                            }
                            mLoadingView.hideLoading();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> call, Throwable t,
                                       int errorCode) {
                        try {
                            mLoadingView.showError(errorCode);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    loadContacts();
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            // Does nothing when no member is selected.
            if (adapter.getSelectedUids().size() > 0) {
                if (dialog == null) {
                    dialog = new Custom2btnDialog(mContext);
                }
                List<ContactsDetailEntity> list = adapter.getSelectedContacts();
                String content;
                // Members are named only when there are no more selected uids than selected
                // contacts; otherwise the generic question is used.
                if (adapter.getSelectedUids().size() <= list.size()) {
                    StringBuilder sb = new StringBuilder("确定要删除群成员");
                    // Names at most the first three contacts, each followed by "、" except the
                    // third and the last. Example with A, B, C, D and 4 uids: "A、B、C", and because
                    // 4 > 3 the text ends "等4位群成员？". With A and B the result is "确定要删除群成员A、B？".
                    for (int i = 0; i < list.size(); i++) {
                        if (i > 2) {
                            break;
                        }
                        sb.append(list.get(i).getNickname());
                        if (i < list.size() - 1 && i < 2) {
                            sb.append("、");
                        }
                    }

                    if (adapter.getSelectedUids().size() > 3) {
                        sb.append("等");
                        sb.append(adapter.getSelectedUids().size());
                        sb.append("位群成员？");
                    } else {
                        sb.append("？");
                    }
                    content = sb.toString();
                } else {
                    content = "确定要删除群成员？";
                }
                // Uses the two-button form, with confirm and cancel labels.
                dialog.setContent(content, "确定", "取消");
                // The confirm listener is set again on every tap, so it always runs the current
                // request. The dialog closes before the removal request is sent.
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                        addGroupMembers();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });

            }
        }
    }

    @Override
    public void onUserAdd(List<Integer> uids) {
        if (uids.size() <= 0) {
            confirmButton.setEnabled(false);
            confirmButton.setText("删除(0/10)");
            confirmButton.setAlpha(0.5f);
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setText("删除(" + uids.size() + "/10)");
            confirmButton.setAlpha(1.0f);
        }
    }

    /**
     * Sends the removal request. The progress dialog is created once and reused, and the request
     * carries the group id and the adapter's selected uids.
     */
    public void addGroupMembers() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(this);
        }
        progressDialog.setMessage("正在删除。。");
        progressDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", groupId);
        params.put("uids", adapter.getSelectedUids());
        ApiClient.getService().create(ChatGroupApi.class).removeGroupUser(params).
                enqueue(new ApiCallback<BaseEntity<Void>>() {

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int errorCode) {
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        try {
                            // Only ret 0 posts the event, with the selected contacts, and closes
                            // the screen. Any other ret leaves the screen open with the selection
                            // kept.
                            if (data.getRet() == 0) {
                                GroupMemberDeleteEvent event = new GroupMemberDeleteEvent();
                                event.setGid(groupId);
                                event.setUserList(adapter.getSelectedContacts());
                                MyApplication.getBus().post(event);
                                finish();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAfter() {
                        // The progress dialog is closed here, whatever the outcome.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t,
                                       int errorCode) {
                    }
                });

    }
}
