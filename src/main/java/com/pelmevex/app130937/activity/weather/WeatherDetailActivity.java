/*
 * Reads the city name from the intent and wires the back, add-city and 15-day links, then loads
 * the forecast for that city. getData shows the loading view and enqueues the 15-day forecast
 * request. A successful answer goes to showDays, while a failure or another ret shows the failed
 * state, whose click runs getData again. showDays fills the header from the first day and up to
 * three rows from the start of the list. Every temperature is formatted by temperature.
 */
package com.pelmevex.app130937.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrofen.base.apiservice.OtherService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.weather.Weather15DayEntity;
import com.cyrofen.base.wedgit.WeatherView.Weather24HourView;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.RequestHelper;
import com.pelmevex.app130937.wedgit.CircleIndicator;
import com.pelmevex.app130937.wedgit.CyclePaiViewPager;
import com.wangjing.utilslibrary.StringUtils;

import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A city's weather (extra city_name; none: the site's city): today in the header (weather,
 * temperatures, wind, ultraviolet, air index) and the next three days, from the city's forecast;
 * links to the 15-day forecast and to the city search.
 */
public class WeatherDetailActivity extends BaseActivity {

    public ImageView sdvHead;
    public ImageView imvWeatherTerm;
    public TextView tvHeaderTemperature;
    public TextView tvHeaderCity;
    public TextView tv_lunar;
    public View viewHeaderLine;
    public TextView tvHeaderWeather;
    public TextView tvWind;
    public TextView tvWindValue;
    public TextView tvRay;
    public Weather24HourView weather24HourView;
    public TextView tvRayValue;
    public TextView tvIndex;
    public TextView tvIndexValue;
    public ImageView imvWeatherFirst;
    public TextView tvFirstDay;
    public TextView tvFirstDayWeather;
    public View viewFirstDayLine;
    public TextView tvFirstDayIndex;
    public TextView tvFirstDayTemperature;
    public ImageView imvWeatherSecond;
    public TextView tvSecondDay;
    public TextView tvSecondDayWeather;
    public View viewSecondDayLine;
    public TextView tvSecondDayIndex;
    public TextView tvSecondDayTemperature;
    public ImageView imvWeatherThird;
    public TextView tvThirdDay;
    public TextView tvThirdDayWeather;
    public View viewThirdDayLine;
    public TextView tvThirdDayIndex;
    public TextView tvThirdDayTemperature;
    public TextView tvSee15Day;
    public ImageView imvAdviseTemperature;
    public TextView tvAdviseTemperature;
    public TextView tvAdviseTemperatureDetail;
    public ImageView imvAdviseRay;
    public TextView tvAdviseRay;
    public TextView tvAdviseRayDetail;
    public ImageView imvAdvisePm;
    public TextView tvAdvisePm;
    public TextView tvAdvisePmDetail;
    public ImageView imvAdviseClothes;
    public TextView tvAdviseClothes;
    public TextView tvAdviseClothesDetail;
    public FrameLayout activityWeatherDetail;
    public RelativeLayout rl_toolbar;
    public ImageView iv_back;
    public ImageView iv_add_city;
    public RelativeLayout rl_ad;
    public CyclePaiViewPager cycleViewpager;
    public CircleIndicator indicator_default;
    public View tv_ad_divide;

    /**
     * The city both shown and requested, then passed on to the 15-day screen; init sets it before
     * anything reads it.
     */
    public String cityName;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind and before any view field is used.
        setContentView(R.layout.activity_weather_detail);
        ButterKnife.bind(this);
        setSlideBack();
        cityName = getIntent().getStringExtra("city_name");
        // Whatever StringUtils.isEmpty counts as empty becomes an empty string, which is then
        // shown, requested and passed on as the city.
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        tvHeaderCity.setText(cityName);
        iv_back.setOnClickListener(v -> finish());
        iv_add_city.setOnClickListener(v -> startActivity(new Intent(this, SearchCityActivity.class)));
        // The 15-day screen gets the same cityName, including an empty one.
        tvSee15Day.setOnClickListener(v -> {
            Intent intent = new Intent(this, Weather15DayActivity.class);
            intent.putExtra("city_name", cityName);
            startActivity(intent);
        });
        // Runs last, once the header city and every listener are set.
        getData();
    }

    private void getData() {
        // onSuc dismisses this loading view, and onFail and onOtherRet replace it with the failed
        // state.
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(OtherService.class).getWeather15Day(cityName, RequestHelper.INSTANCE.getRequestParam()).enqueue(new ApiCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> entity) {
                mLoadingView.dismissLoadingView();
                showDays(entity.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable t, int httpCode) {
                // The failed view shows the HTTP code, and its click runs getData again, which
                // shows loading again.
                mLoadingView.showFailed(false, httpCode);
                mLoadingView.setOnFailedClickListener(v -> getData());
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> entity, int ret) {
                // The entity's own text is the failure message here, not an HTTP code.
                mLoadingView.showFailed(false, entity.getText());
                mLoadingView.setOnFailedClickListener(v -> getData());
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showDays(List<Weather15DayEntity.DataEntity> days) {
        // With no days the loading view is already gone and the header and rows keep whatever they
        // showed before.
        if (days == null || days.isEmpty()) {
            return;
        }
        // The header always describes the first entry of the list.
        Weather15DayEntity.DataEntity today = days.get(0);
        tv_lunar.setText(today.getDate() + " " + today.getWeek());
        tvHeaderTemperature.setText(temperature(today));
        tvHeaderWeather.setText(today.getWeather());
        tvWindValue.setText(today.getWind());
        tvRayValue.setText(today.getRay());
        tvIndexValue.setText(today.getAir_index());
        TextView[][] rows = {
                {tvFirstDay, tvFirstDayWeather, tvFirstDayIndex, tvFirstDayTemperature},
                {tvSecondDay, tvSecondDayWeather, tvSecondDayIndex, tvSecondDayTemperature},
                {tvThirdDay, tvThirdDayWeather, tvThirdDayIndex, tvThirdDayTemperature}};
        // Rows begin at index 0, so the first row repeats the header's day. The loop stops at
        // whichever is shorter: with 2 days, rows 0 and 1 are filled and the third row stays as it
        // was.
        for (int i = 0; i < rows.length && i < days.size(); i++) {
            Weather15DayEntity.DataEntity day = days.get(i);
            // Rows show the week name, while the header shows date and week together.
            rows[i][0].setText(day.getWeek());
            rows[i][1].setText(day.getWeather());
            rows[i][2].setText(day.getAir_index());
            rows[i][3].setText(temperature(day));
        }
    }

    private String temperature(Weather15DayEntity.DataEntity day) {
        // The low temperature fills the resource's first placeholder and the high one its second;
        // low "3" and high "12" fill them in that order.
        return getString(R.string.weather_temperature, day.getTemperature_low(), day.getTemperature_high());
    }
}
