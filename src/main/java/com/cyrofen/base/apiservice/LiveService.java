package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.entity.live.LiveEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The live requests: a host starts and ends a stream, a viewer enters a room and sends messages. */
public interface LiveService {

    @POST("live/create")
    @FormUrlEncoded
    Call<BaseEntity<LiveEntity>> create(@Field("title") String title);

    @POST("live/finish")
    @FormUrlEncoded
    Call<BaseEntity<LiveEntity>> finish(@Field("live_id") int liveId);

    @GET("live/enter")
    Call<BaseEntity<LiveEntity>> enter(@Query("live_id") String liveId, @Query("room_id") String roomId);

    @POST("live/send-message")
    @FormUrlEncoded
    Call<BaseEntity<LiveEntity>> sendMessage(@Field("live_id") int liveId, @Field("content") String content);
}
