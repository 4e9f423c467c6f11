/*
 * Shows a paged, two-column list of hot posts for one of three periods, chosen by an intent extra
 * and switchable through a drop-down under the title. Pages are requested through hotApi, and the
 * callback in loadPage feeds the shared adapter. The fields page, hotType and noMoreData are
 * shared by pull-to-refresh, the scroll listener, the type pop-up, the adapter's retry message and
 * the error retry. The title bar's publish button routes logged-in users to video recording or
 * post publishing, and sends everyone else to login. A bus event updates the like state of a
 * single item.
 */
package com.pelmevex.app130937.activity.Pai;

import android.Manifest;
import account.UserSession;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.api.EntityLoader;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.Pai.adapter.HotAdapter;
import com.pelmevex.app130937.activity.video.RecordVideoActivity;
import com.pelmevex.app130937.callback.HttpCallback;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.event.PaiRefreshEvent;
import com.pelmevex.app130937.entity.pai.Pai_WeekorMonthHotEntity;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app130937.util.ResourceUtils;
import com.pelmevex.app130937.wedgit.PaiChoiceDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class Pai_WeekorMonthHotWithChooseActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView        recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout  swiperefreshlayout;
    @BindView(R.id.toolbar)
    Toolbar             toolbar;

    @BindView(R.id.rl_finish)
    RelativeLayout      rl_finish;
    @BindView(R.id.rl_pai)
    RelativeLayout      rl_pai;

    @BindView(R.id.tv_name)
    TextView        tv_name;

    /**
     * Loader that performs the hot-list requests; it is created in initViews before the first
     * loadPage call.
     */
    private EntityLoader<Pai_WeekorMonthHotEntity> hotApi;

    /**
     * Serves both as the index into tabNames and as the type argument sent to requestHotList.
     */
    private int hotType;    // 0 日  1 周  2 月

    private StaggeredGridLayoutManager staggeredLayoutManager;
    private HotAdapter adapter;
    /**
     * Page to load next or reload. It is reset to 1 by refresh and type switching, and raised by
     * one for each scroll-triggered load.
     */
    private int page = 1;
    /**
     * Gate for scroll-triggered loading: while true, reaching the bottom requests nothing. It
     * starts true so no second page is asked for before the first response, and it turns false
     * only when a page returns at least one item.
     */
    private boolean noMoreData = true;
    /**
     * Handed to HotAdapter in its constructor.
     */
    private List<Pai_WeekorMonthHotEntity.DataEntity> datalist = new ArrayList<>();

    public static final String TYPE = "type";

    public static final int TRYAGAIN = 1;

    /**
     * Titles indexed by hotType, so their order must stay aligned with the type values.
     */
    private static final String[] tabNames = {"今日热门","本周热门","本月热门"};

    /**
     * Passed to HotAdapter; a TRYAGAIN message reloads the current page field with the current
     * hotType.
     */
    private Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case TRYAGAIN:
                    loadPage(page,hotType);
                    break;

            }
        }
    };

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai__weekor_month_hot_with_choose);
        MyApplication.getBus().register(this);
        ButterKnife.bind(this);
        setSlideBack();

        // When the intent has no extras, getExtras() returns null, and the resulting exception
        // falls back to type 0.
        try {
            hotType = getIntent().getExtras().getInt(TYPE, 0);
        }catch (Exception e){
            hotType = 0;
        }

        initViews();
        initListeners();

        // The full-screen loading view stays until handleResult dismisses it or onError switches
        // it to the failed state.
        loadingView.showLoading(false);
        loadPage(page,hotType);
    }

    private void initViews(){
        // A hotType outside 0 to 2 leaves the title text as laid out.
        switch (hotType){
            case 0:
                tv_name.setText(tabNames[0]);
                break;
            case 1:
                tv_name.setText(tabNames[1]);
                break;
            case 2:
                tv_name.setText(tabNames[2]);
                break;
        }

        // The pop-up offers the two types other than the current one. For example, hotType 1
        // offers indices 0 and 2.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (hotType){
                    case 0:
                        showTypePopup(tv_name,1,2);
                        break;
                    case 1:
                        showTypePopup(tv_name,0,2);
                        break;
                    case 2:
                        showTypePopup(tv_name,0,1);
                        break;
                }
            }
        });

        toolbar.setContentInsetsAbsolute(0,0);

        hotApi = new EntityLoader<>();

        // 设置刷新时动画的颜色，可以设置4个
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Resetting page to 1 makes handleResult clear the adapter before adding the fresh
        // results.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(page,hotType);
            }
        });

        // Two spans, which is why onScrolled reads exactly two entries from the last-visible
        // array.
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(staggeredLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastPosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Passing null lets the manager allocate one slot per span. The larger value is
                // the bottom-most visible item; for example, [8, 9] gives 9.
                int[] lastPositions = staggeredLayoutManager.findLastVisibleItemPositions((int[]) null);
                lastPosition = Math.max(lastPositions[0], lastPositions[1]);
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling has stopped, the last visible position is the
                // adapter's final item, and the gate is open. For example, with 10 items, a
                // lastPosition of 9 satisfies 9 + 1 == 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition + 1 == adapter.getItemCount() && !noMoreData) {
                    // The gate closes before the request, so further idle events at the bottom
                    // cannot request the same page again before the response arrives.
                    noMoreData = true;
                    page ++;
                    loadPage(page,hotType);
                    LogUtil.debug("onScrollStateChanged==》", "到底啦");
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The scroll listener reads adapter only when scroll callbacks fire, so the adapter can be
        // created after the listener is added.
        adapter = new HotAdapter(this,datalist,uiHandler);
        recyclerView.setAdapter(adapter);
    }

    private void initListeners(){
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users who pass canPublish get a dialog: the first listener records
                // video, and the second opens PaiPublishActivity.
                if(UserSession.getInstance().isLogin()){
                    if (ResourceUtils.canPublish(context, 2)) {
                        PaiChoiceDialog dialog = new PaiChoiceDialog(Pai_WeekorMonthHotWithChooseActivity.this);
                        dialog.setListeners(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //录视频
                                startRecordVideo();
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //发派
                                Intent intent = new Intent(Pai_WeekorMonthHotWithChooseActivity.this, PaiPublishActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }else{
                    Intent intent = new Intent(Pai_WeekorMonthHotWithChooseActivity.this,
                            LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        // A long press skips the choice dialog and opens the publisher with the text-publish
        // extras. Returning true consumes the event, so the click listener does not also run.
        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (UserSession.getInstance().isLogin()) {
                    Intent intent = new Intent(context, PaiPublishActivity.class);
                    intent.putExtra("long_click_publish_text", true);
                    intent.putExtra("need_start_photo_select_activity", false);
                    LogUtil.debug("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                return true;
            }
        });
    }

    /**
     * Inside the callback, the bare name page means this parameter (the page that was requested).
     * Pai_WeekorMonthHotWithChooseActivity.this.page means the field.
     */
    private void loadPage(final int page,final int type) {
        hotApi.requestHotList(page, type, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResult((Pai_WeekorMonthHotEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                // Runs after a response or an error, so the pull-to-refresh spinner stops either
                // way. Exceptions here are only printed.
                super.onAfter();
                try {
                    swiperefreshlayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // A failed first page replaces the list with a failed view that retries on tap. A
                // failed later page sets footer state 3 instead.
                if (page == 1) {
                    // 加载失败
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading();
                            // The retry reads the page field at tap time but keeps the type
                            // captured by this call.
                            loadPage(Pai_WeekorMonthHotWithChooseActivity.this.page,type);
                        }
                    });
                } else {
                    adapter.setFooterState(3);
                }
            }

            // Processes a response in this order: dismiss loading, check ret, clear on page 1, set
            // the gate and footer, append, then cap the footer for short pages.
            public void handleResult(Pai_WeekorMonthHotEntity response) {
                super.onResponse(response);
                try {
                    loadingView.dismissLoading();
                    // A ret of 0 marks success; any other value goes to the toast and failure
                    // branch.
                    if (response.getRet() == 0) {
                        List<Pai_WeekorMonthHotEntity.DataEntity> vis = response.getData();
                        int size = vis.size();
                        // On the first page, old items are cleared. An empty first page also shows
                        // the empty view, and the size check below then closes the gate.
                        if (page == 1) {
                            adapter.clear();
                            if(size == 0){
                                loadingView.showEmpty();
                            }
                        }
                        if(size > 0) {
                            noMoreData = false;
                            adapter.setFooterState(1);   // 正在加载更多
                        }
                        else {
                            noMoreData = true;
                            adapter.setFooterState(2);   // 已经全部加载完毕
                        }
                        // Appends at the current item count, so later pages extend the list in
                        // order.
                        adapter.addData(response.getData(), adapter.getItemCount());
                        // A page with fewer than five items sets footer state 2 after the append,
                        // overriding state 1 set above.
                        if(size < 5){
                            adapter.setFooterState(2);
                        }
                    } else {
                        // Shows the server's text. The empty-string concatenation turns a null
                        // text into the word null instead of throwing.
                        Toast.makeText(Pai_WeekorMonthHotWithChooseActivity.this, "" + response.getText(), Toast.LENGTH_LONG).show();
                        adapter.setFooterState(3);
                        if (Pai_WeekorMonthHotWithChooseActivity.this.page == 1) {
                            // 加载失败
                            loadingView.showFailed();
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading();
                                    loadPage(Pai_WeekorMonthHotWithChooseActivity.this.page,type);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are only printed. For example, a null data list throws at
                    // vis.size() and leaves the list as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


    /**
     * Delivered through the bus registered in init. It passes the event's like value and position
     * to the adapter.
     */
    public void onEventMainThread(PaiRefreshEvent event){
        int isLike = event.getIsLike();
        int position = event.getPosition();
        adapter.updateLike(isLike,position);
    }

    /**
     * first and second are indices into tabNames, chosen by the title's click listener.
     */
    private void showTypePopup(TextView textView, final int first, final int second){
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popwindow_hot_with_choose, null);
        TextView tv_first = (TextView)contentView.findViewById(R.id.tv_first);
        TextView tv_second = (TextView)contentView.findViewById(R.id.tv_second);
        tv_first.setText(tabNames[first]);
        tv_second.setText(tabNames[second]);
        // The true argument makes the window focusable, and the transparent background lets taps
        // outside it dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(textView);

        tv_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the list and resets page before loading, so the new type starts from its
                // first page. hotType is set before the title reads it.
                adapter.clear();
                page = 1;
                hotType = first;
                loadPage(page,first);
                tv_name.setText(tabNames[hotType]);
                popupWindow.dismiss();
            }
        });

        tv_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.clear();
                page = 1;
                hotType = second;
                loadPage(page,second);
                tv_name.setText(tabNames[hotType]);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Permissions checked before recording; startRecordVideo requests only the ones not yet
     * granted.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission
            .RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private List<String> pendingPermissions = new ArrayList<>();

    /**
     * Before Android M, permissions are granted at install time, so recording opens directly. From
     * M onward, any missing permissions are requested with code 0, which
     * onRequestPermissionsResult handles.
     */
    private void startRecordVideo() {
        pendingPermissions.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, permissions[i]) != PackageManager
                        .PERMISSION_GRANTED) {
                    pendingPermissions.add(permissions[i]);
                }
            }
            if (pendingPermissions.size() == 0) {//权限已经具备，启动录视频
                Intent intent = new Intent(this, RecordVideoActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 0);
            }
        } else {
            Intent intent = new Intent(this, RecordVideoActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // An empty result array (for example, a cancelled request) starts f as false, so it
            // counts as a denial. Otherwise, a single denied entry is enough to fail.
            boolean f = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    f = false;
                    break;
                }
            }
            //权限已全部赋予，启动录视频
            if (f) {
                Intent intent = new Intent(this, RecordVideoActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {//权限赋予失败
                Toast.makeText(this, R.string.camera_author_failure, Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is null only if initViews has not run. Notifying redraws items whose data may
        // have changed while another screen was open.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed(){
        finish();
    }
}
