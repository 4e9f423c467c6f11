/*
 * Shows a paged list of nearby posts for a place, fetched from the server with a side id and a
 * latitude/longitude pair. init binds the views and registers on the app bus. It then reads
 * parameters from either a VIEW uri or intent extras. Depending on needLocate, it either resolves
 * the device location after a permission check or requests the list straight away with the passed
 * coordinates. Every pull-refresh and load-more goes back through checkLocationPermission, so each
 * page request uses a fresh location and the page number held by recyclerView. Bus events for
 * likes, replies and deletions patch the adapter in place until onDestroy unregisters the
 * activity.
 */
package com.pelmevex.app130937.activity.Pai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.util.IntentExtras;
import com.pelmevex.app130937.util.PermissionUtils;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.event.pai.PaiDeleteEvent;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.event.pai.PaiNewReplyEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.LogUtil;

import event.LoginStateEvent;

import location.LocationHelper;

import retrofit2.Call;

import network.ApiClient;
import account.UserSession;
import callback.ApiCallback;

/**
 * 附近动态列表页
 */

public class Pai_NearDynamicActivity extends BaseActivity {
    /**
     * Passed as the scene code to both the phone-binding check and the face-auth limit check in
     * the long-press handler.
     */
    public static final int BAIDU_LBS = 2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rl_pai)
    RelativeLayout rl_pai;
    /**
     * Built in initView and built again on every onNewIntent. The event handlers use it to change
     * single posts by id.
     */
    public PaiDelegateAdapter adapter;

    /**
     * Filled by parseIntentParams and sent unchanged with every list request; it falls back to 0
     * when absent or unparsable.
     */
    public int sideId;
    /**
     * Set from the uri or extras, then overwritten with the located values on each successful
     * location fix. The uri path leaves it null when the query has no latitude.
     */
    public String latitude = "";
    public String longitude = "";
    public String address = "";
    /**
     * Defaults to true for both the uri path and the extras path. When false, init requests the
     * list once with the passed coordinates instead of locating.
     */
    public boolean needLocate = true;

    @Override
    public void setAppTheme() {

    }

    /**
     * Wires the close button and the publish button. The publish button gets separate tap and
     * long-press handlers.
     */
    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap opens the publish page with no extra data and without the login,
                // phone or face checks made on long press.
                AppIntentHelper.openPaiPublishPage(Pai_NearDynamicActivity.this, null);
            }
        });
        // A long press publishes text directly. A logged-in user must pass the phone-binding and
        // face-auth limit checks, otherwise nothing opens. A logged-out user goes to login. A
        // completed long press returns true so the tap does not also fire.
        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (UserSession.getInstance().isLogin()) {
                    //已登录
                    if (!BindPhoneUtils.checkBindPhone(mContext, BAIDU_LBS)) {
                        // Returning false leaves the press unhandled, so Android can still deliver
                        // the normal tap on release and run the tap handler above.
                        return false;
                    }
                    if (FaceAuthLimitUtil.INSTANCE.isLimited(BAIDU_LBS)) {
                        return false;
                    }

                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                    intent.putExtra("long_click_publish_text", true);
                    LogUtil.e("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                return true;
            }
        });
    }

    /**
     * Must run after parseIntentParams, because the title shown is the address parsed there.
     */
    private void initView() {
        tv_name.setText(address);
        toolbar.setContentInsetsAbsolute(0, 0);
        // The page argument is ignored. The request later reads the page from recyclerView itself,
        // after a new permission check and location fix.
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                checkLocationPermission();
            }
        });
        // The adapter shares the list's recycled view pool and layout manager, so the two must
        // come from the same recyclerView.
        adapter = new PaiDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), getSupportFragmentManager());
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A zero change duration makes items updated in place redraw at once, without the
            // default change animation.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0L);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingView(mLoadingView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Butter Knife binding must follow setContentView, and every later step touches the bound
        // views.
        setContentView(R.layout.activity_pai_neardynamic);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        // Parsing comes before initView and before the first request, since both read the parsed
        // fields.
        parseIntentParams();
        initView();
        initListener();
        // The loading view stays up until a response arrives or the location lookup fails; both
        // paths dismiss it.
        mLoadingView.showLoading(false);
        if (needLocate) {
            checkLocationPermission(); // 检测定位权限
        } else {
            loadNearDynamicList(sideId, latitude, longitude);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so the bus stops calling into this finished activity.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PaiNewLikeEvent event) {
        // Finds the post by its side id in the adapter and sets its like state.
        adapter.updateLike(event.getSideId(), event.isLike());
    }

    public void onEvent(PaiNewReplyEvent event) {
        // Appends the new reply to the post with the matching side id.
        adapter.addReply(event.getSideId(), event.getReplyEntity());
    }

    public void onEventMainThread(PaiDeleteEvent event) {
        // Removes the deleted post from the list by its id.
        adapter.deletePai(event.getId());
    }

    public void onEventMainThread(LoginStateEvent event) {
        event.getType();
        event.getData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mLoadingView.showLoading(false);
        parseIntentParams();
        // Creates a new adapter and sets the listeners again, replacing the ones set in init.
        initView();
        initListener();
        loadNearDynamicList(sideId, latitude, longitude);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 附近的人附近动态列表请求
     */
    private void loadNearDynamicList(int sideId, final String sideLat, final String sideLong) {
        // The page number comes from recyclerView, which advances it for load-more. A result for
        // page 1 stands for a refresh.
        ApiClient.getInstance().create(PaiService.class)
                .getNearDynamicList(sideId, recyclerView.getmPage(), sideLat, sideLong)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        recyclerView.finishRefresh();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int code) {
                        recyclerView.loadFailed(code);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                        mLoadingView.dismissLoadingView();
                        // The empty state is shown only for an empty first page. onLoadSuccess still
                        // runs in both cases.
                        if (recyclerView.getmPage() == 1 && (baseEntity.getData().getFeed() == null || baseEntity.getData().getFeed().size() == 0)) {
                            mLoadingView.showEmpty("");
                        }
                        recyclerView.onLoadSuccess(baseEntity);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int code) {
                        // A reply that the callback does not treat as success is shown to the list
                        // as a load failure with its code.
                        mLoadingView.dismissLoadingView();
                        recyclerView.loadFailed(code);
                    }
                });
    }

    /**
     * The cancel button only dismisses. Confirm opens the general system settings screen through
     * ACTION_SETTINGS, not this app's permission page.
     */
    private Custom2btnDialog createSettingsDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(this, R.style.DialogTheme);
        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    /**
     * 解析Intent参数
     */
    public final void parseIntentParams() {
        // A VIEW intent carries its parameters as uri query values. Any other intent carries them
        // as extras.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                Uri intentData = getIntent().getData();
                if (intentData != null) {
                    // A missing is_need_locate query value counts as true.
                    needLocate = intentData.getBooleanQueryParameter("is_need_locate", true);//默认打开
                    latitude = intentData.getQueryParameter("latitude");
                    longitude = intentData.getQueryParameter("longitude");
                    try {
                        // A missing or non-numeric side_id makes parseInt throw, so for example
                        // side_id=abc ends up as 0.
                        sideId = Integer.parseInt(intentData.getQueryParameter("side_id"));
                    } catch (Exception e) {
                        sideId = 0;
                    }
                    try {
                        address = intentData.getQueryParameter("address");
                        if (address == null) {
                            // With no address in the query, the title falls back to the fixed
                            // default place name.
                            address = "附近动态";
                        }
                    } catch (Exception e) {
                        address = "附近动态";
                    }
                }
            } catch (Exception e) {
            }
        } else {
            if (getIntent() != null) {
                Intent intent = getIntent();
                try {
                    needLocate = intent.getBooleanExtra("is_need_locate", true);//默认打开
                } catch (Exception e) {
                    needLocate = true;
                }
                latitude = IntentExtras.getString(intent, "latitude");
                longitude = IntentExtras.getString(intent, "longitude");
                try {
                    // getIntExtra already returns 0 when the extra is absent; the catch covers any
                    // other failure and gives the same value.
                    sideId = intent.getIntExtra("side_id", 0);
                } catch (Exception e) {
                    sideId = 0;
                }
                // Gives the same fixed default title as the uri path when no address extra is
                // present.
                address = IntentExtras.getStringOrDefault(intent, "address", "附近动态");
            }
        }

    }

    /**
     * 检测定位权限
     */
    public final void checkLocationPermission() {
        // The label names the feature in the permission prompt. Each branch of the callback either
        // starts a location lookup or closes the page.
        PermissionUtils.checkLocationPermission(this, "附近的人功能", new PermissionUtils.PermissionCallback() {
            @Override
            public void hasPermission() {
                // 获取当前位置
                LocationHelper.getInstance().getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationSuccess(LocationResultEntity entity) {
                        // convertLocationData is called on the entity before its latitude and
                        // longitude are read.
                        LocationHelper.getInstance().convertLocationData(entity);
                        // Keeps the fix as strings in the fields, and the request below gets the
                        // same values.
                        latitude = entity.getLatitude() + "";
                        longitude = entity.getLongitude() + "";
                        loadNearDynamicList(sideId, entity.getLatitude() + "", entity.getLongitude() + "");
                    }

                    @Override
                    public void locationError(String errorInfo) {
                        // A failed fix clears both the loading view and the refresh indicator, so
                        // neither keeps spinning. It then offers the settings dialog.
                        mLoadingView.dismissLoadingView();
                        recyclerView.finishRefresh();
                        createSettingsDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    }
                });
            }

            @Override
            public void noPermission() {
                // Without location permission the page closes at once, and a toast explains why.
                finish();
                Toast.makeText(mContext, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
