/*
 * Lets the user pick group chats to share content to, either one at a time or as a multi-selection
 * returned to the caller. init binds views, reads the launch extras in initView, then fills
 * ShareGroupAdapter from the group list cached in MyApplication, or fetches it through
 * ChatGroupApi when that cache is empty. The adapter reports back through messageHandler: what 1
 * refreshes the send button's count, and what 100 shares straight to one chosen chat. chosenList
 * is the same instance handed to the adapter, and any ShareChatEvent on the application bus closes
 * the screen.
 */
package com.pelmevex.app130937.activity.Chat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.adapter.ShareGroupAdapter;
import com.pelmevex.app130937.entity.chat.MyGroupEntity;
import com.pelmevex.app130937.entity.my.ChatRecentlysEntity;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.event.chat.ShareChatEvent;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.RedPacketManager;

import java.util.ArrayList;
import java.util.List;

import app.api.ChatGroupApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

public class ShareGroupActivity extends BaseActivity {
    public static final String TAG = "GroupsActivity";
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextView rightTitle;//右边传送

    public ShareGroupAdapter adapter;
    /**
     * Read from the isMultiChoose extra; false keeps the send button hidden for the life of the
     * screen.
     */
    public boolean multiChoose;
    public List<ChatRecentlyEntity> chosenList = new ArrayList<>();//选择要转发的人
    public ArrayList<String> selectedEntities;
    public int chooseNum;
    /**
     * Content to share, taken from the shareEntity extra and passed to RedPacketManager when a
     * single chat is chosen.
     */
    public ShareEntity shareEntity;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_group);
        setSlideBack();
        // Registered so onEvent receives ShareChatEvent; onDestroy unregisters.
        MyApplication.getBus().register(this);
        // Must run before initView, which uses toolbar, recyclerView and rightTitle.
        bindViews();
        initView();
        // A non-empty cached list is shown at once with no network request; otherwise the loading
        // view appears and getData fetches and caches the list.
        if(MyApplication.getGroupEntityList() !=null && MyApplication.getGroupEntityList().size() >0){
            updateGroupList(MyApplication.getGroupEntityList());
        }else{
            if (mLoadingView != null) {
                mLoadingView.showLoading();
            }
            getData();
        }
    }

    private void initView() {
        setBaseBackToolbar(this.toolbar,"选择群组");
        if (getIntent() != null) {
            multiChoose = getIntent().getBooleanExtra("isMultiChoose", false);
            selectedEntities = getIntent().getStringArrayListExtra("entity");
            chooseNum = getIntent().getIntExtra("chooseNum", 0);
            shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
        }
        // The button stays hidden in single-choice mode; updateGroupList reveals it only when
        // multiChoose is true.
        if(!multiChoose){
            rightTitle.setVisibility(View.GONE);
        }
        // The adapter receives chosenList itself plus messageHandler, which is how selection
        // changes reach the send button and single choices reach sendToChat.
        adapter = new ShareGroupAdapter(this, multiChoose, messageHandler,chosenList, selectedEntities, chooseNum);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        //发送
        rightTitle.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // With nothing chosen the tap is ignored; otherwise the chosen chats are wrapped
                // in ChatRecentlysEntity, put on the launching intent under entity, and returned
                // with RESULT_OK.
                if (chosenList.size() > 0) {
                    setResult(Activity.RESULT_OK, getIntent().putExtra("entity", new ChatRecentlysEntity(chosenList)));
                    finish();
                }
            }
        });
    }


    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rightTitle = (TextView) findViewById(R.id.tv_right_title);
    }

    public void back(View view) {
        finish();
    }

    /**
     * Loads the user's groups; both failure callbacks install a retry click that calls getData
     * again, so a retry repeats this whole request.
     */
    public void getData() {
        ChatGroupApi chatApi = ApiClient.getInstance().create(ChatGroupApi.class);
        chatApi.getMyGroupList().enqueue(new ApiCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
            @Override
            public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> data) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    // Only a non-null, non-empty list is cached and shown; a null body, a null
                    // list or zero groups show the empty state instead.
                    if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                        // Caching here lets later openings of this screen skip the request in
                        // init.
                        MyApplication.setGroupEntityList(data.getData().getList());
                        updateGroupList(data.getData().getList());
                    } else {
                        if (mLoadingView != null) {
                            mLoadingView.showEmpty("您尚未加入任何群");
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable t, int errorType) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(errorType);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> data, int ret) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(ret);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Shared by the cached and fetched paths; reveals the send button for multi-choice before
     * handing the list to the adapter.
     */
    public final void updateGroupList(List<MyGroupEntity.MyGroupList.MyGroupData> list) {

        if (multiChoose) {
            rightTitle.setVisibility(View.VISIBLE);
        }
        adapter.setData(list);
    }

    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // refresh the "done" button after the selection changed
                case 1: {
                    // With three chats chosen the label reads 完成(3) in color_15bfff; with none it
                    // drops the count and uses color_b2ebff.
                    if (chosenList.size() > 0) {
                        rightTitle.setText("完成" + "(" + chosenList.size() + ")");
                        rightTitle.setTextColor(getResources().getColor(R.color.color_15bfff));
                    } else {
                        rightTitle.setText("完成");
                        rightTitle.setTextColor(getResources().getColor(R.color.color_b2ebff));
                    }
                }
                break;
                // share to the single chosen chat
                case 100: {
                    // msg.obj must carry the chosen ChatRecentlyEntity; sendToChat ignores null.
                    sendToChat((ChatRecentlyEntity) msg.obj);
                }
                break;
            }
        }
    };

    /**
     * 单选转发到群组/好友
     */
    private void sendToChat(ChatRecentlyEntity entity) {
        if (entity != null) {
            // shareToChats takes a list, so the single entity goes in a one-element list alongside
            // shareEntity.
            ArrayList<ChatRecentlyEntity> entities = new ArrayList<>();
            entities.add(entity);
            RedPacketManager.shareToChats(this, getSupportFragmentManager(), entities, shareEntity, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Any ShareChatEvent on the bus closes this screen.
     */
    public void onEvent(ShareChatEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so no chosen chats are returned to the caller.
        finish();
    }

}
