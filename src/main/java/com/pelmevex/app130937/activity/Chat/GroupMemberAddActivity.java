/*
 * Lets the user choose contacts to invite into a chat group and then sends the invitation. init
 * reads the group id, builds the indexed list and the search view, and then loadContacts fetches
 * the group's contacts. Those contacts fill the adapter and are also handed to the search view,
 * regrouped by letter, along with the uids already in the group. The chosen contacts live in
 * selectedList, which is also passed to the adapter's constructor. Taps in the search view reach
 * the activity as handler messages, and taps in the list come back through onUserAdd.
 * addGroupMembers posts the adapter's selected uids: on success it sends a GroupMemberAddEvent on
 * the application bus and closes; otherwise it shows the server's text and drops the rejected
 * uids.
 */
package com.pelmevex.app130937.activity.Chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.adapter.GroupMemberAddAdapter;
import com.pelmevex.app130937.entity.chat.GroupMemberAddEntity;
import com.pelmevex.app130937.entity.chat.GroupSelectContactsEntity;
import com.pelmevex.app130937.entity.chat.ResultContactsEntity;
import com.pelmevex.app130937.wedgit.IndexableListView;
import com.pelmevex.app130937.wedgit.SearchRecyclerView;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.event.chat.GroupMemberAddEvent;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import app.api.ChatGroupApi;
import dialog.ProgressDialogFactory;
import retrofit2.Call;
import network.ApiClient;
import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMemberAddActivity extends BaseActivity implements GroupMemberAddAdapter.OnUserAddListener, View.OnClickListener {

    public IndexableListView listView;
    public GroupMemberAddAdapter adapter;
    public SearchRecyclerView searchView;
    public TextView confirmButton;
    public int groupId;
    /**
     * Contacts currently chosen. Handler cases 2 and 3 change it, and it is passed to the adapter
     * constructor and to searchView.setData.
     */
    public List<ChatRecentlyEntity> selectedList = new ArrayList<>();
    public Custom2btnDialog dialog;
    public ProgressDialog progressDialog;

    /**
     * Receives messages from the search view, which is given this handler in initView. what=1
     * redraws the selection, 2 deselects by uid string, 3 toggles a contact, and 1000 only hides
     * the keyboard. The no-argument Handler uses the looper of the thread that builds the
     * activity.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Changes nothing in the list; it only pushes the current selectedList back into
                // the search view and relabels the button.
                case 1:
                    hideSoftKeyboard();
                    searchView.setData(selectedList);
                    updateConfirmButton();
                    break;
                case 2:
                    // Deselect the given uid
                    hideSoftKeyboard();
                    // The uid arrives as a String and is parsed as an int for the adapter below,
                    // so a non-numeric uid throws NumberFormatException there.
                    String uid = (String) msg.obj;
                    if (uid != null) {
                        // Stops at the first match, so at most one entry with this uid is removed.
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (selectedList.get(i).getUid().equals(uid)) {
                                selectedList.remove(i);
                                break;
                            }
                        }
                        // Runs whether or not the uid was found in selectedList, so the adapter
                        // always loses that uid.
                        ArrayList<Integer> removeId = new ArrayList<>();
                        removeId.add(Integer.parseInt(uid));
                        adapter.removeUids(removeId);
                        updateConfirmButton();
                        searchView.clear();
                    }
                    break;
                case 3:
                    // Toggle the selection of the given contact
                    hideSoftKeyboard();
                    ChatRecentlyEntity entity = (ChatRecentlyEntity) msg.obj;
                    if (entity != null) {
                        // Example: with selected uids "5" and "9", a contact with uid "9" is
                        // removed from the list and from the adapter via removeUids([9]). A
                        // contact with uid "7" is appended instead, and addUid(7) is called.
                        boolean isExist = false;
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (selectedList.get(i).getUid().equals(entity.getUid())) {
                                isExist = true;
                                selectedList.remove(i);
                                ArrayList<Integer> removeId = new ArrayList<>();
                                removeId.add(Integer.parseInt(entity.getUid()));
                                adapter.removeUids(removeId);
                                break;
                            }
                        }
                        if (!isExist) {
                            selectedList.add(entity);
                            adapter.addUid(Integer.parseInt(entity.getUid()));
                        }
                        searchView.setData(selectedList);
                        updateConfirmButton();
                    }

                    break;
                case 1000:
                    hideSoftKeyboard();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_member_add);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null) {
            // Falls back to 0 when the extra is absent, and that 0 is then sent as the group id in
            // both requests.
            groupId = getIntent().getIntExtra("groupId", 0);
        }
        // initView must come first, because the loadContacts callbacks write into adapter and
        // searchView.
        initView();
        loadContacts();
    }

    /**
     * Disables and dims the button when nothing is selected. For example, 3 selected contacts give
     * "确定(3/10)" at full opacity.
     */
    private void updateConfirmButton() {
        if (selectedList.size() <= 0) {
            confirmButton.setEnabled(false);
            confirmButton.setText("确定(0/10)");
            confirmButton.setAlpha(0.5f);
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setText("确定(" + selectedList.size() + "/10)");
            confirmButton.setAlpha(1.0f);
        }
    }

    private void initView() {
        listView = findViewById(R.id.listview);
        confirmButton = findViewById(R.id.tv_add);
        confirmButton.setOnClickListener(this);
        listView.setFastScrollEnabled(true);
        // The adapter receives the same list instance that the handler edits.
        adapter = new GroupMemberAddAdapter(this, selectedList);
        listView.setAdapter(adapter);
        listView.setHeaderDividersEnabled(false);
        adapter.setOnUserAddListener(this);
        searchView = findViewById(R.id.rv_search);
        searchView.setHandler(handler);
        searchView.setMultiChoose(true);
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
     * Shows the loading view, then asks for the group's contacts. On a non-success reply or a
     * network failure it shows an error view whose click calls loadContacts again.
     */
    public final void loadContacts() {
        mLoadingView.showLoading(true);
        ApiClient.getService().create(ChatGroupApi.class).getGroupContacts(groupId).
                enqueue(new ApiCallback<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>>() {

                    @Override
                    public void onOtherRet(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> data, int errorCode) {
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

                    @Override
                    public void onSuc(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> data) {
                        if (data == null) {
                            return;
                        }
                        try {
                            // An empty or missing list leaves the adapter and search view
                            // unchanged, but the loading view is still hidden.
                            if (data.getData() != null && data.getData().size() > 0) {
                                adapter.setData(data.getData());
                                ArrayList<String> inGroupArrayList = new ArrayList<>();
                                ResultContactsEntity.ContactsDataEntity dataEntity = new ResultContactsEntity.ContactsDataEntity();
                                ArrayList<ResultContactsEntity.ContactsDataEntity.ContactsEntity> list = new ArrayList<>();
                                for (GroupSelectContactsEntity.ContactsEntity entity : data.getData()) {

                                    for (ContactsDetailEntity entity1 : entity.getList()) {
                                        // Copies each contact's uid into its user_id field before
                                        // the same objects are passed on to the search view.
                                        entity1.setUser_id(entity1.getUid());
                                        // Contacts flagged in_group == 1 are collected as uid
                                        // strings and given to the search view through
                                        // setOriginData.
                                        if (entity1.getIn_group() == 1) {
                                            inGroupArrayList.add(entity1.getUid() + "");
                                        }
                                    }
                                    // Each letter section is rewrapped into the
                                    // ResultContactsEntity shape, keeping its letter and its
                                    // contact list. The wrapper is built with no fixed entries.
                                    ResultContactsEntity.ContactsDataEntity.ContactsEntity contactsEntity = new ResultContactsEntity.ContactsDataEntity.ContactsEntity();
                                    contactsEntity.setLetter(entity.getLetter());
                                    contactsEntity.setList(entity.getList());
                                    list.add(contactsEntity);
                                }

                                searchView.setOriginData(inGroupArrayList);
                                dataEntity.setFixed(null);
                                dataEntity.setList(list);
                                searchView.setChatData(dataEntity);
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
            addGroupMembers();
        }
    }

    public void addGroupMembers() {
        // The progress dialog is created once and reused on later submits.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(this);
        }
        progressDialog.setMessage("正在加入。。");
        progressDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", groupId);
        // The uids come from the adapter's selection, not from selectedList.
        params.put("uids", adapter.getSelectedUids());
        ApiClient.getService().create(ChatGroupApi.class).inviteGroupUser(params).
                enqueue(new ApiCallback<BaseEntity<GroupMemberAddEntity.DataEntity>>() {

                    @Override
                    public void onOtherRet(BaseEntity<GroupMemberAddEntity.DataEntity> data, int errorCode) {
                    }

                    @Override
                    public void onSuc(BaseEntity<GroupMemberAddEntity.DataEntity> data) {
                        if (data.getData() != null) {
                            GroupMemberAddEntity.DataEntity entity = data.getData();
                            // A result of 1 means success. The event carries the group id and the
                            // adapter's selected users, and the screen then closes.
                            if (entity.getResult() == 1) {
                                GroupMemberAddEvent event = new GroupMemberAddEvent();
                                event.setGid(groupId);
                                event.setUserList(adapter.getSelectedUserList());
                                MyApplication.getBus().post(event);
                                finish();
                            } else {
                                // On any other result, the server's text is shown in a dialog with
                                // a single "知道了" button. The uids listed in cancel_uids are then
                                // removed from the adapter, and the label is reset to the
                                // remaining count, e.g. 4 selected with 1 cancelled gives
                                // "确定(3/10)".
                                if (dialog == null) {
                                    dialog = new Custom2btnDialog(mContext);
                                }
                                dialog.setContent("" + entity.getText(), "知道了");
                                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        dialog.dismiss();
                                    }
                                });
                                adapter.removeUids(entity.getCancel_uids());
                                confirmButton.setText("确定(" + adapter.getSelectedUids().size() + "/10)");
                            }
                        }

                    }

                    @Override
                    public void onAfter() {
                        // The progress dialog is closed only here; onOtherRet and onFail add no
                        // other handling.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupMemberAddEntity.DataEntity>> call, Throwable t,
                                       int errorCode) {
                    }
                });

    }

    @Override
    public void onUserAdd(List<Integer> uids, List<ChatRecentlyEntity> selectList) {
        if (uids.size() <= 0) {
            confirmButton.setEnabled(false);
            confirmButton.setText("确定(0/10)");
            confirmButton.setAlpha(0.5f);
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setText("确定(" + uids.size() + "/10)");
            confirmButton.setAlpha(1.0f);
        }
        searchView.setData(selectList);
    }
}
