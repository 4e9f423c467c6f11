/*
 * Declares one Retrofit endpoint that posts a quick reply, with the parameter entity as the body
 * and no data in the response.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.Fast_Reply_Parmer_Entity;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReplyService {

    @POST("reply/fast-reply")
    Call<BaseEntity<Void>> fastReply(@Body Fast_Reply_Parmer_Entity reply_parmer_entity);
}
