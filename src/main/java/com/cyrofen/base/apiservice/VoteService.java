/*
 * Declares one Retrofit endpoint that posts a vote as a map body and returns a VoteSupportResult.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.vote.VoteSupportResult;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VoteService {

    @POST("widgets/vote-support")
    /**
     * 投票接口
     */
    Call<BaseEntity<VoteSupportResult>> voteSupport(@Body Map<String, Object> map);
}
