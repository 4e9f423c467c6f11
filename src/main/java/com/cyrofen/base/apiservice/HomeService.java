/*
 * Declares the Retrofit requests for app start and the home feed. The start ad and the start
 * config come back as RxJava Flowables that run on subscription, while a channel tab page and the
 * share words are Calls. getColumData sends its fixed tab, channel, page, cursor and city
 * parameters together with every entry of the QueryMap, so the map can add further query
 * parameters.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.InitStartEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeService {

    // 启动广告
    @GET("home/start-ad")
    Flowable<BaseEntity<List<ModuleItemEntity>>> getStartAd();

    // 启动配置
    @GET("init/start")
    Flowable<BaseEntity<InitStartEntity>> getInitStart();

    // 频道栏目的一页（HomeChannelApi.getTabData 同一接口）：栏目 tab_id、频道 channel_id、页码、游标、所选城市
    @GET("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getColumData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page,
                                                               @Query("cursors") String cursors, @Query("city") String city, @QueryMap Map<String, Object> params);

    // 分享文案
    @GET("site/share-words")
    Call<BaseEntity<List<String>>> getShareWords();
}
