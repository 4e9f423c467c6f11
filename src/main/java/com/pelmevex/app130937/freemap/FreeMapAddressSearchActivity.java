/*
 * Lets the user search places by keyword through the Tianditu POI search, limited to the city
 * passed in by the caller, list the hits, and hand a tapped hit back through a static callback.
 * startWithCallBack stores the listener in dataListener and starts the screen with the city as an
 * extra. init reads that extra, binds the views and wires the listeners. A search builds a JSON
 * query and sends it with a SearchCallback, which posts the converted hits to the adapter on the
 * main thread. A tap converts the point to Baidu coordinates, calls the listener and finishes, and
 * finish clears the listener.
 */
package com.pelmevex.app130937.freemap;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.adapter.MapSeachAdapter;
import com.pelmevex.app130937.wedgit.SearchForumBar;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.cyrofen.base.map.IMapServiceProvider;
import com.cyrofen.base.wedgit.LoadingView;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadUtils;

import java.net.URLEncoder;
import java.util.List;

import map.MapServiceFactory;

import network.ApiClient;

/**
 * 基于天地图的地址搜索界面
 */
public class FreeMapAddressSearchActivity extends BaseActivity {
    /**
     * Base of the POI search request; requestPois appends the JSON query, then the type and tk
     * parameters. A setting: a run on this machine points it at the server stand-in.
     */
    public static String ROOT_URL_NEARSEARCH = "https://api.tianditu.gov.cn/v2/search?postStr=";
    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;

    @BindView(R.id.rv_search)
    RecyclerView recyclerView;

    /**
     * Public so PoiResultRunnable can fill it from outside; created in initView, which has to run
     * before initListener attaches the click listener.
     */
    public MapSeachAdapter adapter;

    /**
     * Set on every submit, even a blank one; the keyword shown with results comes from
     * SearchCallback, not from this field.
     */
    public String searchKeyword;

    public IMapServiceProvider mapService;
    /**
     * Static so startWithCallBack can set it before the activity exists; it holds one listener at
     * a time, so a second launch replaces the first.
     */
    public static GetDataListener<MapAddressResultData> dataListener;
    /**
     * Null or empty when the caller passes no city; onTextChange then shows a toast, and
     * requestPois still puts the value into the query as specify.
     */
    public String currentCity;

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (getIntent() != null) {
            currentCity = getIntent().getStringExtra("CURRENT_CITY");
        }
        mapService= MapServiceFactory.getProvider();
        // initView must come first, since it creates the adapter that initListener uses.
        initView();
        initListener();
    }


    @Override
    public void onBackPressed() {
        // Closes without calling dataListener; finish clears the stored callback.
        finish();
    }

    @Override
    public void finish() {
        // Every way out (back, the bar's back arrow, the edge swipe, a pick) clears the stored
        // callback, so it no longer holds the calling screen.
        dataListener = null;
        super.finish();
    }

    private void initListener() {

        searchForumBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onSearch(String result) {
                searchKeyword = result;//保存搜索的关键词
                searchForumBar.setSearchText(searchKeyword);
                //收起键盘
                hideKeyboard(recyclerView);
                // Blank or whitespace-only input only shows a hint, and the list keeps its old
                // results because clearData runs only inside requestPois.
                if (!result.trim().isEmpty()) {
                    requestPois(result);
                } else {
                    Toast.makeText(FreeMapAddressSearchActivity.this, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTextChange(String text) {
                //未获取到当前城市时提示
                if (StringUtils.isEmpty(currentCity)) {
                    Toast.makeText(mContext, "未获取到当前定位的城市", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onClean() {
                try {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.smoothScrollToPosition(0);

                } catch (Exception e) {

                }
            }
        });

        adapter.setOnItemClickListener(new MapSeachAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Items without a point are ignored, and the screen stays open.
                PoisEntity poisEntity = adapter.getDataList().get(position);
                if (poisEntity != null &&poisEntity .getPoint()!=null) {
                    MapAddressResultData addressResultData = new MapAddressResultData();
                    addressResultData.poi_name = poisEntity.getName();
                    //graphic corrd 先 纬度 后经度 这里将其转成百度的。
                    List<Double> locationList = mapService.locationDataConvertBaiDuCoordinate(poisEntity.getPoint().getY(), poisEntity.getPoint().getX());
                    // Index 0 is taken as latitude and index 1 as longitude; with fewer than two
                    // values the result goes back without coordinates. For lonlat "116.40,39.90",
                    // X is 116.40 and Y is 39.90, so the call gets (39.90, 116.40).
                    if (locationList.size() > 1) {
                        //百度坐标
                        addressResultData.latitude = locationList.get(0) + "";
                        addressResultData.lontitude = locationList.get(1) + "";
                    }
                    // The concatenation turns a null address into the text "null".
                    addressResultData.address = poisEntity.getAddr() + "";
                    //搜索或者点击，都收键盘
                    hideKeyboard(recyclerView);
                    if (dataListener != null) {
                        dataListener.getData(addressResultData);
                    }
                    // Cleared here and again in finish, so the result is handed over at most once.
                    dataListener = null;
                    finish();
                }
            }


        });
    }

    /**
     * The view serves only for its window token; here it is always recyclerView.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initView() {
        setContentView(R.layout.activity_free_map_address_search);
        ButterKnife.bind(this);
        setSlideBack();
        adapter = new MapSeachAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        searchForumBar.setActivity(this);
        // Focus goes to the search field on open, so typing can start at once.
        View editText = searchForumBar.getSearchEditText();
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.findFocus();

        }


    }

    // 供回调类访问基类的受保护成员
    public static LoadingView loadingViewOf(FreeMapAddressSearchActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Like loadingViewOf, this gives PoiErrorRunnable the base class context.
     */
    public static Context contextOf(FreeMapAddressSearchActivity activity) {
        return activity.mContext;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared map provider after the base teardown.
        MapServiceFactory.getProvider().onDestroy();
    }



    @Override
    public void setAppTheme() {

    }

    /**
     * The listener is stored before the start, so it is in place when the new screen's tap handler
     * runs; the city travels in the intent.
     */
    public static void startWithCallBack(Context context, String currentCity, GetDataListener<MapAddressResultData> callback) {
        Intent intent = new Intent(context, FreeMapAddressSearchActivity.class);
        intent.putExtra("CURRENT_CITY", currentCity);
        dataListener = callback;
        context.startActivity(intent);

    }

    /**
     * Shows the spinner and empties the list, then sends the request asynchronously.
     * PoiResultRunnable or PoiErrorRunnable dismiss the spinner on the main thread, and the catch
     * block below dismisses it if building or sending the request throws.
     */
    private void requestPois(final String keyword) {
        mLoadingView.showLoading(true);
        adapter.clearData();
        try {

            JSONObject vs = new JSONObject();
            vs.put("keyWord", keyword);
            vs.put("mapBound", "-180,-90,180,90");//最大显示范围
            vs.put("level", 12);
            vs.put("specify", currentCity);//指定城市
            vs.put("start", 0);
            vs.put("count", 50);
            vs.put("queryType", 1);
            // The JSON is URL-encoded as UTF-8 so its quotes and braces survive as the postStr
            // value; type=query and the tk key from resources follow.
            String url = ROOT_URL_NEARSEARCH +
                    URLEncoder.encode(vs.toString(), "UTF-8") +
                    "&type=query" +
                    "&tk=" + mContext.getResources().getString(R.string.tianditu_map_api_key);
            // Each request gets its own SearchCallback carrying this keyword, so the results are
            // tagged with the text that produced them.
            ApiClient.getInstance().create(TiandituSearchApi.class).getPoi(url).enqueue(new SearchCallback(this, keyword));

        } catch (final Exception e) {
            // Posted to the main executor so the spinner and the toast are handled on the UI
            // thread.
            ThreadUtils.MainExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.dismissLoadingView();
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
