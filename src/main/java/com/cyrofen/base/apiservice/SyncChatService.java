/*
 * Declares one Retrofit endpoint that posts a caller-built key-value map as the message-sync body
 * and returns keyword-reply sync data.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;
import com.cyrofen.base.entity.chat.SyncChatModel;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SyncChatService {

    @POST("message/sync")
    Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> SyncChatMsg(@Body Map<String,Object> map);

}
