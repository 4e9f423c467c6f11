/*
 * Declares Retrofit endpoints for reporting a completed share and fetching the site's base
 * settings.
 */
package com.cyrofen.base.apiservice;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.packet.SharePacketEntity;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SiteService {

    /**
     * id, share_type, type and url are form-encoded into the POST body. A null id or url is left
     * out, while the ints are always sent.
     */
    @POST("site/share-sum")
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    Call<BaseEntity<SharePacketEntity.DataEntity>> shareSuccess(@Field("id") String id, @Field("share_type") int share_type, @Field("type") int type,@Field("url") String url);

    /** The site's base settings (switches, names, hints, web domains, publish modes) that BaseSettingUtils reads. */
    @GET("site/base-setting")
    Call<BaseEntity<JSONObject>> baseSetting();
}
