/*
 * Shows a paged, filterable list of entries fetched for the device's current location, with
 * pull-to-refresh, load-more on scroll and a filter dialog. Each load goes the same way:
 * requestLocation asks LocationHelper for a fix, the callback passes the coordinates to
 * requestNearbyList, and the DataLoader response reaches handleResult, which fills
 * ChatNearbyAdapter. The fields page, firstLoad, loading and the three filters are shared by every
 * step and decide what is requested and where errors appear. The views, adapter and listeners must
 * exist before the first location request, because the callbacks use them.
 */
package com.pelmevex.app130937.activity.Chat;

import android.content.Context;
import account.UserSession;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.adapter.ChatNearbyAdapter;
import com.pelmevex.app130937.api.DataLoader;
import com.pelmevex.app130937.callback.HttpCallback;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.entity.BaiduEntity;
import com.pelmevex.app130937.entity.chat.NearbyEntity;
import com.pelmevex.app130937.util.LocationHelper;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app130937.util.NetworkUtils;
import com.pelmevex.app130937.util.PermissionUtils;
import com.pelmevex.app130937.util.ResourceUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.pelmevex.app130937.wedgit.ConfirmDialog;
import com.pelmevex.app130937.wedgit.dialog.NearbyDialog;
import com.baidu.location.LocationClient;
import com.squareup.okhttp.Request;

/**
 * 附近的人
 */

public class NearbyActivity extends BaseActivity {
    /**
     * Without a logged-in session the screen closes and nothing else is created. Otherwise views
     * and listeners are built before requestLocation, because its callbacks touch the adapter,
     * loading view and refresh layout.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nearby);
        // Binding has to come before any use of the annotated view fields, such as tool_bar on the
        // next lines; until then they are null.
        ButterKnife.bind(this);
        setSlideBack();
        tool_bar.setContentInsetsAbsolute(0, 0);
        // The class name serves both as the log tag and as the tag passed to the loader with every
        // request.
        logTag = getClass().getName();
        if (!UserSession.getInstance().isLogin()) {
            finish();
        } else {
            initViews();
            loadingView.showLoading(true);
            nearbyRequest = new DataLoader<>();
            locationHelper = new LocationHelper();
            locationClient = new LocationClient(this);
            requestLocation();
        }
    }

    private void initViews() {
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Kept in a field because the scroll listener asks it for the last visible position.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // messageHandler is set by its field initializer, which runs before init, so the adapter
        // gets a non-null handler that processes messages 1204 and 1205.
        chatAdapter = new ChatNearbyAdapter(this, messageHandler);
        recyclerView.setAdapter(chatAdapter);
        nearbyDialog = new NearbyDialog(this);
        initListeners();
    }

    private void initListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1; the old rows stay until handleResult clears them
                // on a non-empty page-1 result.
                chatAdapter.setFooterState(5);
                page = 1;
                requestLocation();
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more starts only when the last adapter item is visible, scrolling has
                // stopped and no request is marked in flight. Since loading starts as true, this
                // cannot fire until the first response or error resets it.
                if (layoutManager.findLastVisibleItemPosition() + 1 == chatAdapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading) {
                        chatAdapter.setFooterState(5);
                        loading = true;
                        requestLocation();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter dialog opens only while no pull refresh is running.
                if (!swiperefreshlayout.isRefreshing()) {
                    nearbyDialog.show();
                }
            }
        });
        nearbyDialog.setListener(new NearbyDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int gender, int distance, int age) {
                // The chosen filters are sent with every later request until changed; the list is
                // emptied and reloading starts from page 1.
                genderFilter = gender;
                ageFilter = age;
                distanceFilter = distance;
                page = 1;
                swiperefreshlayout.setRefreshing(true);
                chatAdapter.clear();
                requestLocation();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    private void showPermissionDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens this package's app-details settings page, where location permission can be
                // granted; the package name is read from resources.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + ResourceUtils.getString(R.string.package_name)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show("请检查是否打开定位权限", "去设置", "取消");
    }

    /**
     * With no network no request is sent; loading and the spinner are reset and a failure state is shown.
     */
    private void requestLocation() {
        if (NetworkUtils.isAvailable(this)) {
            locationHelper.getLocation(locationClient, new LocationHelper.LocationCallback() {
                @Override
                public void response(BaiduEntity baiduEntity) {
                    // A fix is usable only when the longitude is non-null and differs from
                    // Double.MIN_VALUE. The coordinates then go out as strings, and message 1205
                    // replaces the location client after the request starts.
                    if (baiduEntity.getLongitude() != null && baiduEntity.getLongitude() != Double.MIN_VALUE) {
                        longitude = baiduEntity.getLongitude().toString();
                        latitude = baiduEntity.getLatitude().toString();
                        if (StringUtils.isEmpty(longitude)) {
                            longitude = "";
                        }
                        if (StringUtils.isEmpty(latitude)) {
                            latitude = "";
                        }
                        requestNearbyList(longitude, latitude);
                        messageHandler.sendEmptyMessage(1205);
                        return;
                    }
                    // Without a fix, if neither the GPS provider is on nor Wi-Fi is connected, the
                    // user is pointed to system settings; otherwise the permission dialog is
                    // shown.
                    if (!isGpsEnabled() && !isWifiConnected(NearbyActivity.this)) {
                        showGpsDialog();
                    } else {
                        showPermissionDialog();
                    }

                }
            });
        } else {
            // Clearing loading lets the scroll listener try again, and the spinner is stopped
            // because no request will end it.
            loading = false;
            swiperefreshlayout.setRefreshing(false);
            showLoadFailed();
        }
    }

    /**
     * Before the first successful load a failure fills the screen with a retry view; after that it
     * only changes the list footer.
     */
    private void showLoadFailed() {
        if (firstLoad) {
            loadingView.showFailed(true);
            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestLocation();
                }
            });
        } else {
            chatAdapter.setFooterState(8);
        }
    }


    /**
     * Handles only the location request code. A grant repeats the location flow of requestLocation
     * without its network check. A denial closes the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.REQUEST_CODE_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationHelper.getLocation(locationClient, new LocationHelper.LocationCallback() {
                    @Override
                    public void response(BaiduEntity baiduEntity) {
                        // Same fix test and fallbacks as in requestLocation.
                        if (baiduEntity.getLongitude() != null && baiduEntity.getLongitude() != Double.MIN_VALUE) {
                            longitude = baiduEntity.getLongitude().toString();
                            latitude = baiduEntity.getLatitude().toString();
                            if (StringUtils.isEmpty(longitude)) {
                                longitude = "";
                            }
                            if (StringUtils.isEmpty(latitude)) {
                                latitude = "";
                            }
                            requestNearbyList(longitude, latitude);
                            messageHandler.sendEmptyMessage(1205);
                            return;
                        }
                        if (!isGpsEnabled() && !isWifiConnected(NearbyActivity.this)) {
                            showGpsDialog();
                        } else {
                            showPermissionDialog();
                        }
                    }
                });
            } else {
                finish();
                Toast.makeText(NearbyActivity.this, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showGpsDialog() {
        ConfirmDialog dialog = createGpsDialog();
        dialog.show("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    private void requestNearbyList(String longitude, String latitude) {
        // onDestroy sets this field to null, so a late call builds a new loader instead of
        // failing.
        if (nearbyRequest == null) {
            nearbyRequest = new DataLoader<>();
        }
        // The parameters hide the longitude and latitude fields, so the callbacks below log the
        // values passed in.
        nearbyRequest.load(longitude, latitude, genderFilter, ageFilter, distanceFilter, page, logTag, new HttpCallback() {
            @Override
            public void onResponse(Object o) {
                // The result is cast to NearbyEntity and passed to onNearbyResponse, which also
                // calls the parent's onResponse.
                onNearbyResponse((NearbyEntity) o);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                LogUtil.log(logTag, longitude + "," + latitude + "," + genderFilter + "," +
                        ageFilter + "," + distanceFilter + "," + page);
                // The full-screen loading view is used only until the first success; later pages
                // rely on the footer.
                if (firstLoad) {
                    loadingView.showLoading(true);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // Resetting loading lets a later scroll retry the same page, since page is
                // advanced only on success.
                loading = false;
                showLoadFailed();

            }

            public void onNearbyResponse(NearbyEntity response) {
                super.onResponse(response);
                loading = false;
                handleResult(response);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The null check is needed because the callback can arrive after the views were
                // unbound.
                if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * ret 0 updates the list, ret 1 shows the response text and the failure state, and any other
     * value is only logged.
     */
    private void handleResult(final NearbyEntity response) {
        switch (response.getRet()) {
            case 0:
                // Clearing firstLoad here moves later failures from the full-screen view to the
                // footer.
                if (firstLoad) {
                    loadingView.dismissLoadingView();
                    firstLoad = false;
                }
                if (response.getData().size() != 0) {
                    // Page 1 replaces the rows and later pages append; page grows by one per
                    // non-empty result, so after pages 1 and 2 it holds 3.
                    if (page == 1) {
                        chatAdapter.clear();
                        chatAdapter.addAll(response.getData());
                        page++;
                    } else {
                        chatAdapter.addAll(response.getData());
                        page++;
                    }
                    chatAdapter.setFooterState(6);
                } else {
                    // An empty first page sets firstLoad back to true and shows the empty view.
                    // page goes 1 → 0 here and back to 1 below, so a retry asks for page 1 again.
                    // An empty later page still moves page forward by one.
                    if (page == 1) {
                        firstLoad = true;
                        loadingView.showEmpty(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_empty), "附近咋一个人都没有呢", true);
                        page--;
                        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingView.showLoading(true);
                                requestLocation();
                            }
                        });
                    } else {
                        chatAdapter.setFooterState(7);
                    }
                    page++;
                }
                break;
            case 1:
                // The toast is posted through runOnUiThread so it is shown on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "" + response.getText(), Toast.LENGTH_LONG).show();
                    }
                });
                showLoadFailed();

                break;
            default:
                LogUtil.error(logTag, "no such ret");
                break;
        }
    }

    private ConfirmDialog createGpsDialog() {
        // The OK button opens the general system settings screen, not a location-specific one.
        final ConfirmDialog confirmDialog = new ConfirmDialog(this, R.style.DialogTheme);
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                Intent gpsIntent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(gpsIntent);
            }
        });
        return confirmDialog;
    }

    /**
     * The default Handler constructor binds to the creating thread's looper, here the main thread.
     * 1204 repeats the location request and sets the footer; 1205 stops the current LocationClient
     * and swaps in a new one, so the next getLocation starts with a new client.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1204:
                    requestLocation();
                    chatAdapter.setFooterState(5);
                    break;
                case 1205:
                    if (locationClient != null) {
                        locationClient.stop();
                        locationClient = new LocationClient(NearbyActivity.this);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so a queued 1205 cannot create a new LocationClient after
        // the screen is gone.
        messageHandler.removeMessages(1204);
        messageHandler.removeMessages(1205);
        layoutManager = null;
        nearbyRequest = null;
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = null;
        locationHelper = null;
        nearbyDialog = null;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network-based location is not considered.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and its type is Wi-Fi; a null active network
        // counts as not connected.
        return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private LinearLayoutManager layoutManager;
    private NearbyDialog nearbyDialog;
    private LocationHelper locationHelper;
    private LocationClient locationClient;
    private String longitude, latitude;

    /**
     * Picks between full-screen and footer feedback; set again after an empty first page.
     */
    private boolean firstLoad = true;
    private String logTag;
    private DataLoader<NearbyEntity> nearbyRequest;
    private ChatNearbyAdapter chatAdapter;
    /**
     * The 1-based page to request next; reset to 1 by refresh and by the filter dialog.
     */
    private int page = 1;
    private boolean initialized = true;
    private int genderFilter = 0;
    private int ageFilter = 0;
    private int distanceFilter = 0;
    /**
     * Starts true so load-more stays blocked until the first request finishes.
     */
    private boolean loading = true;

    /**
     * Same values as the handler cases 1204 and 1205.
     */
    public static final int FootView_GET_DATA_AGAIN = 1204;
    public static final int RESET_LOACTIONCLIENT = 1205;

    /**
     * These fields are set by the generated view binding during ButterKnife.bind.
     */
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;
    @BindView(R.id.nearby_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout_nearby)
    SwipeRefreshLayout swiperefreshlayout;

}
