/*
 * One Retrofit GET for a city's 15-day weather. The QueryMap entries are added to the query string
 * next to city, and the days come back as a list inside BaseEntity.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.weather.Weather15DayEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OtherService {

    // 15 天天气（params：RequestHelper 的公共参数）
    @GET("weather/15-day")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getWeather15Day(@Query("city") String city, @QueryMap Map<String, Object> params);
}
