/*
 * Shows a two-column staggered grid of hot posts for either the week or the month, chosen by an
 * int extra (1 by default), and pages through them from the server. init reads the type, builds
 * the views and listeners, then requests page 1. Each response goes through the same callback,
 * which clears the list on page 1, appends the rows and sets the adapter footer state. Scrolling
 * to the bottom or a retry tap requests the next page or the same page again. The page and loading
 * fields are shared by the refresh, scroll and callback paths. The publish button checks login,
 * then offers recording (after runtime permission checks) or posting.
 */
package com.pelmevex.app130937.activity.Pai;

import android.Manifest;
import account.UserSession;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.View;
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
import com.pelmevex.app130937.wedgit.PaiChoiceDialog;
import com.wangjing.utilslibrary.LogUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 本周热门 or 本月热门
 */
public class Pai_WeekorMonthHotActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rl_pai)
    RelativeLayout rl_pai;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Current page, 1-based; swipe-to-refresh resets it to 1 and scrolling to the bottom
     * increments it.
     */
    private int page = 1;
    /**
     * Starts true so the scroll listener cannot request page 2 while the first request is still in
     * flight; onAfter clears it.
     */
    private boolean loading = true;
    /**
     * Passed to the adapter at construction, which then reads and changes it through clear and
     * addData.
     */
    private List<Pai_WeekorMonthHotEntity.DataEntity> dataList = new ArrayList<>();
    private HotAdapter adapter;
    private EntityLoader<Pai_WeekorMonthHotEntity> requester;
    /**
     * Any value other than 1 gets the second title.
     */
    private int type;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_weekhot);
        MyApplication.getBus().register(this);
        ButterKnife.bind(this);

        setSlideBack();

        // getExtras() returns null when the intent carries no extras, so the catch also covers a
        // launch with no extras and falls back to type 1.
        try {
            type = getIntent().getExtras().getInt(TYPE, 1);
        } catch (Exception e) {
            type = 1;
        }

        initViews();
        initListeners();
        loadingView.showLoading(false);
        loadPage(page, type);

    }

    @Override
    public void setAppTheme() {

    }

    private void initViews() {

        // title文字修改
        if (type == 1) {
            tv_name.setText("本周热门");
        } else {
            tv_name.setText("本月热门");
        }

        toolbar.setContentInsetsAbsolute(0, 0);

        requester = new EntityLoader<>();

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the field before the call makes the page == 1 branches in the callback
                // clear the old rows rather than append to them.
                page = 1;
                loadPage(page, type);
            }
        });

        // Two columns, which is why the scroll listener reads exactly two entries from
        // findLastVisibleItemPositions.
        layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 屏幕变化监听
             *
             */

            private int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int[] positions = layoutManager.findLastVisibleItemPositions(null);
                // Takes the furthest-down item across both columns, e.g. positions {18, 19} give
                // 19.
                lastVisibleItem = Math.max(positions[0], positions[1]);
                super.onScrolled(recyclerView, dx, dy);
            }

            /**
             * 到底部了继续加载
             *
             * @param recyclerView
             * @param newState
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Triggers only once scrolling has stopped and the last visible position is the
                // final adapter item, e.g. 20 items with lastVisibleItem 19 requests the next
                // page; the loading guard keeps a second idle event from firing a duplicate
                // request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    if (!loading) {
                        loading = true;
                        page++;
                        loadPage(page, type);
                        LogUtil.log("onScrollStateChanged==》", "到底啦");
                    }
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

        });

        //创建数据传递
        adapter = new HotAdapter(this, dataList, handler);
        // The handler is passed along so the adapter can post TRYAGAIN messages back here.
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean login = UserSession.getInstance().isLogin();
                if (login) {
                    final PaiChoiceDialog dialog = new PaiChoiceDialog(Pai_WeekorMonthHotActivity.this);
                    dialog.setItemClickListeners(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     // Dismissed after the permission check starts; the permission
                                     // result callback then handles the outcome.
                                     checkPermissionsAndRecord();
                                     dialog.dismiss();
                                 }
                             },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Pai_WeekorMonthHotActivity.this, PaiPublishActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }
                    );
                    dialog.show();
                } else {
                    Intent intent = new Intent(Pai_WeekorMonthHotActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                boolean login = UserSession.getInstance().isLogin();
                if (login) {
                    Intent intent = new Intent(context, PaiPublishActivity.class);
                    // These two extras tell PaiPublishActivity to open in text-publish mode
                    // without starting the photo picker.
                    intent.putExtra("long_click_publish_text", true);
                    intent.putExtra("need_start_photo_select_activity", false);
                    LogUtil.log("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                // Returning true consumes the long press, so the view's click handling
                // does not run when the press is released.
                return true;
            }
        });

    }

    /**
     * Intent extra key callers use to pass the type, 1 or another value.
     */
    public final static String TYPE = "type";
    /**
     * Message code that makes the handler reload the current page without changing page or type.
     */
    public static final int TRYAGAIN = 1;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    loadPage(page, type);
                    break;
            }
        }
    };

    /**
     * The page parameter shadows the field, so inside the callback page is the page this request
     * was made for, while Pai_WeekorMonthHotActivity.this.page is whatever the field holds at that
     * moment.
     */
    private void loadPage(final int page, final int type) {
        requester.requestWeekorMonthHot(page, type, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleEntity((Pai_WeekorMonthHotEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                // Runs after both success and error here, so the loading guard is always released
                // and the refresh spinner stopped; the catch guards against views that are gone.
                super.onAfter();
                try {
                    loading = false;
                    swiperefreshlayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // A failed first page replaces the whole screen with the failure view and a retry
                // tap; a failed later page only sets footer state 3 and keeps the loaded rows.
                if (page == 1){
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading();
                            // Retries with the field's current page, not the captured parameter.
                            loadPage(Pai_WeekorMonthHotActivity.this.page, type);
                        }
                    });
                }else{
                    adapter.setFooterState(3);
                }

            }

            public void handleEntity(Pai_WeekorMonthHotEntity result) {
                // The response is cast to Pai_WeekorMonthHotEntity before it arrives here; ret 0
                // means success.
                super.onResponse(result);
                try {
                    loadingView.dismissLoadingView();
                    if (result.getRet() == 0 ) {

                        int count = result.getData().size();

                        if (page == 1){
                            adapter.clear();

                            // An empty first page shows the empty layout, but addData and the
                            // footer update below still run.
                            if (count == 0){
                                loadingView.showEmpty();// 显示空布局
                            }
                        }

                        // Appends at the current item count, so on page 1 this starts at 0 right
                        // after the clear.
                        adapter.addData(result.getData(), adapter.getItemCount());

                        // Footer state 2 is used for 1 to 5 rows and state 1 for any other count,
                        // including 0; e.g. 3 rows give 2 and 10 rows give 1.
                        if (count > 0 && count <= 5) {
                            //加载完成
                            adapter.setFooterState(2);
                        } else {
                            //准备加载
                            adapter.setFooterState(1);
                        }


                    } else {
                        // Appending "" turns a null text into the string "null" instead of letting
                        // makeText throw.
                        Toast.makeText(Pai_WeekorMonthHotActivity.this, result.getText() + "", Toast.LENGTH_LONG).show();
                        adapter.setFooterState(3);

                        // Reads the field, unlike the page == 1 check in the success path, which
                        // uses the parameter.
                        if (Pai_WeekorMonthHotActivity.this.page == 1){
                            loadingView.showFailed();
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading();
                                    loadPage(Pai_WeekorMonthHotActivity.this.page, type);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus callback that redraws the adapter rows in the event's first-to-last index range.
     */
    public void onEventMainThread(PaiRefreshEvent event) {
        int firstIndex = event.getFirstIndex();
        int lastIndex = event.getLastIndex();
        adapter.refreshItems(firstIndex, lastIndex);
    }

    /**
     * All three must be granted before RecordVideoActivity is started.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Cleared on every check so permissions granted since the last attempt are not requested
     * again.
     */
    private List<String> pendingPermissions = new ArrayList<>();

    private void checkPermissionsAndRecord() {
        pendingPermissions.clear();
        // Below API 23 permissions are granted at install time, so recording starts straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            // Marshmallow+
            for (int i = 0; i < permissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    pendingPermissions.add(permissions[i]);
                }
            }

            if (pendingPermissions.size() == 0) {
                startActivity(new Intent(this, RecordVideoActivity.class));
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                // Asks only for the missing permissions, using request code 0, which
                // onRequestPermissionsResult matches.
                requestPermissions(
                        pendingPermissions.toArray(new String[pendingPermissions.size()]), 0);
            }
        } else {
            startActivity(new Intent(this, RecordVideoActivity.class));
            overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // an empty result (request cancelled) counts as a failure
            boolean authorSuccess = false;
            // Success needs at least one result and every result granted; a denial breaks out with
            // false, e.g. {GRANTED, DENIED} gives false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    authorSuccess = false;
                    break;
                }
                authorSuccess = true;
            }

            if (authorSuccess) {
                startActivity(new Intent(this, RecordVideoActivity.class));
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                Toast.makeText(this, R.string.camera_author_failure, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Results for request codes other than 0 go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of passing the press to the base class handling.
        finish();
    }


}
