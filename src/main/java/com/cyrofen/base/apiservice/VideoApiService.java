/*
 * Declares Retrofit endpoints for videos: listing and viewing, praise or counter-praise, adding
 * experience, reading replies and posting a reply. The list, view and reply-list calls return the
 * same ModuleDataEntity.DataEntity type as the side feed. The reply call returns the same
 * PaiReplyCallBackEntity as the side reply endpoint.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PraiseResult;
import com.cyrofen.base.entity.Video_Reply_Parmer_Entity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VideoApiService {

    /**
     * The cursor is sent under the key cursors, not cursor, and a null value omits it.
     */
    @GET("video/list")
        //视频列表
    Call<BaseEntity<ModuleDataEntity.DataEntity>> list(@retrofit2.http.Query("tag_id") String tag_id, @retrofit2.http.Query("cursors") String cursor);

    @GET("video/view")
        //视频正文
    Call<BaseEntity<ModuleDataEntity.DataEntity>> view(@retrofit2.http.Query("vid") String vid, @retrofit2.http.Query("cursors") String cursor);

    /**
     * Both ints are form-encoded into the POST body, so type and target_id are always sent, even
     * when 0.
     */
    @POST("video/ping")
    @FormUrlEncoded
        //视频推荐点赞反赞
    Call<BaseEntity<PraiseResult>> ping(@Field("type") int type, @Field("target_id") int target_id);

    @POST("video/add-exp")
    @FormUrlEncoded
        //视频加经验
    Call<BaseEntity<Void>> addExp(@Field("vid") int vid);

    /**
     * Unlike the side reply lists, this call takes no page or post id, only cursors and reply_id.
     */
    @GET("video/reply-info")
        //视频详情的评论列表
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoReplyList(@retrofit2.http.Query("cursors") String cursor, @retrofit2.http.Query("reply_id") int replyId);

    @POST("video/reply")
        //评论接口
    Call<BaseEntity<PaiReplyCallBackEntity>> requestReply(@Body Video_Reply_Parmer_Entity type);
}
