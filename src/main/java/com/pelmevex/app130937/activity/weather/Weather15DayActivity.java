/*
 * Loads and shows a weather forecast of at most fifteen days for the city named by the launching
 * intent's "city_name" extra. init inflates the layout, binds the forecast view, reads the city
 * and calls getData. getData shows the loading view and enqueues the request. On success the list
 * is trimmed to fifteen entries and handed to the view. On failure or another return code it shows
 * the failed state, and tapping that state calls getData again.
 */
package com.pelmevex.app130937.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.RequestHelper;
import com.cyrofen.base.apiservice.OtherService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.weather.Weather15DayEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.WeatherView.Weather15DayView;
import com.wangjing.utilslibrary.StringUtils;

import java.util.List;

import retrofit2.Call;

import network.ApiClient;

import callback.ApiCallback;

/**
 *
 *15天视图
 */
public class Weather15DayActivity extends BaseActivity {

    @BindView(R.id.weather15DayView)
    Weather15DayView weather15DayView;
    /**
     * Set in init before getData runs; a missing or empty extra becomes an empty string, so the
     * request never gets null.
     */
    public String cityName;

    private void getData() {
        // Runs on every attempt, including retries from the failed state, so the loading state
        // always covers the pending request.
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(OtherService.class).getWeather15Day(cityName, RequestHelper.INSTANCE.getRequestParam()).enqueue(new ApiCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable th, int errorCode) {
                mLoadingView.showFailed(false, errorCode);
                // Retrying re-enters getData, which issues a fresh request with the same cityName.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> entity, int errorCode) {
                // Responses that arrive with another return code are shown exactly like transport
                // failures, including the retry.
                mLoadingView.showFailed(false, errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> entity) {
                mLoadingView.dismissLoadingView();
                // Caps the list at fifteen entries: with 20 entries, subList(0, 15) passes the
                // first fifteen, while 12 entries are passed whole.
                if (entity.getData().size() > 15) {
                    weather15DayView.setData(entity.getData().subList(0, 15));
                } else {
                    weather15DayView.setData(entity.getData());
                }
            }
        });
    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        ButterKnife.bind(this);
        setSlideBack();
        cityName = getIntent().getStringExtra("city_name");
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        getData();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than delegating to the superclass back handling.
        finish();
    }
}
