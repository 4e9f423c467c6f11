/*
 * Declares the Retrofit endpoints for the "side" feed. They cover listing and paging posts,
 * topics, short videos, nearby content and replies, plus liking, collecting, replying, publishing,
 * deleting and video count logging. Retrofit generates the implementation from these annotations.
 * Each method returns an unexecuted Call that the caller must run with execute or enqueue, and
 * every response arrives wrapped in BaseEntity. Most list endpoints share the
 * ModuleDataEntity.DataEntity response type, and all paths resolve against the base URL the
 * Retrofit instance was built with.
 */
package com.cyrofen.base.apiservice;

import com.pelmevex.app130937.entity.VideoRewardEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.entity.pai.PaiParticipateActivityEntity;
import com.cyrofen.base.entity.pai.Pai_PublishSuccessEntity;
import com.pelmevex.app130937.entity.pai.Pai_Reply_Parmer_Entity;
import com.pelmevex.app130937.entity.pai.Pai_Upload_Parmer_Entity;
import com.cyrofen.base.entity.pai.TopicEntity;
import com.cyrofen.base.entity.pai.newpai.PaiMoreReplyEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.pai.newpai.ReplyLike;
import com.cyrofen.base.entity.video.VideoLog;
import com.cyrofen.base.entity.video.VideoShareInfoEntity;

import java.util.List;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PaiService {

    /**
     * A null cursor is left out of the URL, while the int type and page are always sent, so
     * getIndex(0, 1, null) requests side/index?type=0&page=1.
     */
    @GET("side/index")
        //动态列表
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getIndex(@retrofit2.http.Query("type") int type, @retrofit2.http.Query("page") int page, @retrofit2.http.Query("cursor") String cursor);

    @GET("side/my-created-topics")
        //我创建的话题
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyTopic(@retrofit2.http.Query("page") int page, @retrofit2.http.Query("uid") int uid);

    @GET("side/my-followed-topics")
        //我加入的话题
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyFollowTopic(@retrofit2.http.Query("page") int page, @retrofit2.http.Query("uid") int uid);

    /**
     * Both getPaiDetail overloads hit side/view. This one also sends cursor, prepare and scenario,
     * and Java selects it by its five arguments and String id.
     */
    @GET("side/view")
        //动态正文页面
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiDetail(@retrofit2.http.Query("id") String id, @retrofit2.http.Query("reply_id") int replyId, @retrofit2.http.Query("cursor") String cursor, @retrofit2.http.Query("prepare") int prepare, @retrofit2.http.Query("scenario") String scenario);

    /**
     * This shorter overload takes an int id and sends only id and reply_id, so the request carries
     * no cursor, prepare or scenario.
     */
    @GET("side/view")
        //动态正文页面
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiDetail(@retrofit2.http.Query("id") int id, @retrofit2.http.Query("reply_id") int replyId);

    /**
     * The post is keyed by side_id rather than id here, and reply_id is an int, so it is always
     * sent, even as 0.
     */
    @GET("side/reply-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiReplyList(@retrofit2.http.Query("side_id") String id, @retrofit2.http.Query("page") int page, @retrofit2.http.Query("cursor") String cursor, @retrofit2.http.Query("reply_id") int replyId);

    /**
     * Returns PaiMoreReplyEntity instead of the shared module type, so nested replies are parsed
     * through a different entity.
     */
    @GET("side/more-inner-replies")
    Call<BaseEntity<PaiMoreReplyEntity>> getPaiMoreReplyList(@retrofit2.http.Query("side_id") String id, @retrofit2.http.Query("cursor") String cursor, @retrofit2.http.Query("reply_id") int replyId);

    /**
     * Unlike most list calls, page is a String here, so a null page drops the parameter entirely.
     */
    @GET("side/video-list")
        //分类短视频
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getShortVideoList(@retrofit2.http.Query("page") String page, @retrofit2.http.Query("type") int type, @retrofit2.http.Query("new_post_id") int newPostId);

    @GET("side/hot-list")
        //周、月热榜
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getWeekorMonthHotList(@retrofit2.http.Query("page") int page, @retrofit2.http.Query("type") int type);

    @GET("side/recommand-topics")
        //话题榜单
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPai_TopicRank(@retrofit2.http.Query("page") int page);

    @GET("side/latest-topics")
        //新话题
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNewTopic(@retrofit2.http.Query("page") int page);

    @GET("side/topic-info")
        //Tag列表
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiTagNewList(@retrofit2.http.Query("page") int page, @retrofit2.http.Query("topic_id") String id,@retrofit2.http.Query("tab_id") int tab_id);

    /**
     * Although this is a POST, every argument goes into the query string rather than a body. A
     * null side_id is omitted.
     */
    @POST("side/like")
    Call<BaseEntity<Void>> requestPaiLike(@retrofit2.http.Query("side_id") String side_id, @retrofit2.http.Query("force") int force, @retrofit2.http.Query("position") int position);

    /**
     * Uses the site/ path rather than side/ and returns share data for a target_type and target_id
     * pair.
     */
    @GET("site/share-info")
        //分享信息接口
    Call<BaseEntity<VideoShareInfoEntity>> shareInfo(@retrofit2.http.Query("target_type") int target_type, @retrofit2.http.Query("target_id") int target_id, @retrofit2.http.Query("scenario") String scenario);

    /**
     * The whole Pai_Reply_Parmer_Entity is serialized as the request body by the converter
     * configured on the Retrofit instance.
     */
    @POST("side/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> requestReply(@Body Pai_Reply_Parmer_Entity type);

    @GET("side/hot-user-list")
        //用户选择列表
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotUserList(@retrofit2.http.Query("page") int page, @retrofit2.http.Query("tab_id") int tab_id);

    /**
     * Returns a plain List of participants rather than the module type, with page passed as a
     * String.
     */
    @GET("side/topic-user-list")
    Call<BaseEntity<List<PaiParticipateActivityEntity>>> requestPaiParticipateList(@retrofit2.http.Query("topic_id") String topic_id, @retrofit2.http.Query("page") String  page);

    @GET("side/like-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> requestPaiLikeParticipateList(@retrofit2.http.Query("page") int page, @retrofit2.http.Query("side_id") String  side_id);

    /**
     * Publishing sends the upload entity as the body and returns the DataEntity of the publish
     * result.
     */
    @POST("side/create")
    Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> getPaiPublish(@Body Pai_Upload_Parmer_Entity pai_publish_parmer_entity);

    /**
     * Takes no parameters, and the tags come back as a List of TopicEntity.DataEntity.
     */
    @GET("side/publish-tag-list")
    Call<BaseEntity<List<TopicEntity.DataEntity>>> getHotTopic();

    /**
     * Coordinates are Strings, so they are sent exactly as the caller formatted them. A null
     * latitude or longitude drops that parameter.
     */
    @GET("side/near-side-list")
    //附近动态列表
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearDynamicList(@retrofit2.http.Query("side_id") int side_id, @retrofit2.http.Query("page") int page, @retrofit2.http.Query("latitude") String latitude, @retrofit2.http.Query("longitude") String longitude);

    /**
     * Longitude comes before latitude here, the reverse of getNearDynamicList, so positional
     * arguments must follow this order.
     */
    @GET("side/near-user-list")
    //附近用户列表
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearByList(@retrofit2.http.Query("longitude") String longitude, @retrofit2.http.Query("latitude") String latitude, @retrofit2.http.Query("gender") int gender, @retrofit2.http.Query("expirelimit") int expirelimit, @retrofit2.http.Query("age") int age, @retrofit2.http.Query("page") int page);

    /**
     * The Java names differ from the keys sent: target_type goes out as first_target_type,
     * target_id as first_target_id, and relate_id as first_relate_id.
     */
    @GET("side/small-videos")
    //动态短视频页面
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoDetail(@retrofit2.http.Query("mode") int mode, @retrofit2.http.Query("first_target_type") int target_type, @retrofit2.http.Query("first_target_id") String target_id, @retrofit2.http.Query("first_relate_id") int relate_id, @retrofit2.http.Query("page") int page, @retrofit2.http.Query("cursor") String cursor);

    /**
     * Takes the same parameters as getPaiReplyList but calls the separate side/replies path.
     */
    @GET("side/replies")
    //短视频详情的评论列表
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoReplyList(@retrofit2.http.Query("side_id") String id, @retrofit2.http.Query("page") int page, @retrofit2.http.Query("cursor") String cursor, @retrofit2.http.Query("reply_id") int replyId);

    @POST("side/reply-like")
    //点赞回复
    Call<BaseEntity<ReplyLike>> requestReplyLike(@retrofit2.http.Query("reply_id") int reply_id);

    @POST("side/collect")
        //收藏接口
    Call<BaseEntity<CollectResponse>> requestPaiCollect(@retrofit2.http.Query("side_id") String side_id);

    @GET("side/search-topic")
        //搜索话题列表
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSearchPaiTopic(@retrofit2.http.Query("page") int page, @retrofit2.http.Query("keyword") String keyword);

    @GET("side/post-topic-list")
        //话题分页
    Call<BaseEntity<ModuleDataEntity.DataEntity>> postChooseTopicList(@retrofit2.http.Query("page") int page);

    /**
     * The argument named page is sent under the key topic_id.
     */
    @POST("side/follow-topic")
        //加入话题
    Call<BaseEntity<Void>> requestPaiTopicFollow(@retrofit2.http.Query("topic_id") String page);

    /**
     * side_id is an int here, whereas the like and collect calls take it as a String.
     */
    @POST("side/delete")
    Call<BaseEntity<Void>> requestPaiDelete(@retrofit2.http.Query("side_id") int side_id);

    @POST("side/delete-reply")
        //删除回复
    Call<BaseEntity<Void>> requestDeleteReply(@retrofit2.http.Query("reply_id") int reply_id);

    /**
     * The VideoLog object becomes the request body, and the response is typed as
     * BaseEntity<ModuleDataEntity> rather than its DataEntity.
     */
    @POST("side/small-video-counts")
        //视频日志上传接口
    Call<BaseEntity<ModuleDataEntity>> VideoLog(@Body VideoLog videoLog);

    /**
     * Sits under reward/ rather than side/ and fetches reward info for the given uid.
     */
    @GET("reward/user-info")
    Call<BaseEntity<VideoRewardEntity>> reward(@retrofit2.http.Query("uid") int uid);
}
