/*
 * Declares the Retrofit requests for the forum part of the server API. They cover a board's thread
 * list, thread search, the publish page and its config, publishing, thread detail, likes,
 * collecting, deleting, following boards, the like list and failed drafts. Every reply is wrapped
 * in BaseEntity, with the payload type as its argument. Most methods return a Retrofit Call, which
 * sends nothing until it is executed or enqueued. publishInfoRx and publishInitRx return RxJava
 * Flowables instead, so they run on subscription. GET methods put their arguments in the query
 * string, FormUrlEncoded POSTs send them as form fields, and getHasOpenAnonymous sends its map as
 * the request body through the converter.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.CheckAnonymous;
import com.cyrofen.base.entity.forum.PostData;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.entity.my.PublishFailDraftResponse;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two methods post to forum/collect-thread and are told apart only by their second field.
 * requestCollectThreadNew sends id_type, and requestCollectThread sends is_collect (1 collect, 0
 * uncollect). getWebString takes a HeaderMap, so each map entry goes out as an HTTP header next to
 * its query parameters. publishThread's attaches field carries the names of already uploaded
 * images as one JSON array string, not as files. Retrofit leaves out a query parameter or form
 * field whose String argument is null, so passing null for replyId or cursor drops that parameter.
 */
public interface ForumService {

    // 版块首页（帖子列表）
    @GET("forum/forum-plate-index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateIndex(@Query("page") int page, @Query("typeid") int typeId,
                                                                      @Query("fid") String fid, @Query("cursor") int cursor,
                                                                      @Query("sort_id") int sortId, @Query("params") String params);

    // 搜索帖子（发帖时插入文章）
    @GET("forum/search-thread")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> searchThread(@Query("keyword") String keyword, @Query("me") int me,
                                                                @Query("page") int page, @Query("cursor") String cursor);

    // 发帖页数据
    @GET("forum/publish-info")
    Flowable<BaseEntity<PublishForumPageData>> publishInfoRx(@Query("type") int type, @Query("fid") int fid);

    // 发帖配置
    @GET("forum/publish-init")
    Flowable<BaseEntity<PublishInitConfig>> publishInitRx(@Query("fid") int fid, @Query("type") int type, @Query("version") int version);

    // 收藏帖子
    @FormUrlEncoded
    @POST("forum/collect-thread")
    Call<BaseEntity<CollectResponse>> requestCollectThreadNew(@Field("tid") int tid, @Field("id_type") int idType);

    // 点赞帖子
    @FormUrlEncoded
    @POST("forum/ping-thread")
    Call<BaseEntity<ThumbsUpEntity>> requestPingForum(@Field("is_like") int isLike, @Field("author_id") String authorId,
                                                      @Field("tid") String tid, @Field("title") String title, @Field("type") int type);

    // 全部版块（按分类）
    @GET("forum/all-forums")
    Call<BaseEntity<java.util.List<com.cyrofen.base.entity.forum.ResultAllForumEntity.DataEntity.ForumsEntity>>> getAllForums();

    // 发帖：标题、正文、主题分类、图片（上传后的名字，JSON 数组）
    @FormUrlEncoded
    @POST("forum/publish")
    Call<BaseEntity<com.alibaba.fastjson.JSONObject>> publishThread(@Field("fid") String fid, @Field("typeid") int typeId,
                                                                   @Field("title") String title, @Field("content") String content,
                                                                   @Field("attaches") String attaches);

    // 帖子详情
    @GET("forum/view-thread")
    Call<BaseEntity<PostData>> getWebString(@HeaderMap Map<String, String> headers, @Query("tid") String tid, @Query("page") int page,
                                            @Query("floor") int floor, @Query("filter") int filter, @Query("sort") int sort, @Query("reverse") int reverse,
                                            @Query("no_image") int noImage, @Query("reply_id") String replyId, @Query("extra") int extra);

    // 是否可以匿名回复
    @POST("forum/check-anonymous")
    Call<BaseEntity<CheckAnonymous>> getHasOpenAnonymous(@Body Map<String, Object> params);

    // 点赞列表
    @GET("forum/like-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLikeList(@Query("tid") int tid, @Query("page") int page);

    // 发布失败的草稿
    @GET("forum/fail-list")
    Call<BaseEntity<PublishFailDraftResponse>> failList(@Query("page") int page);

    // 收藏（is_collect 1）或取消收藏（0）帖子
    @FormUrlEncoded
    @POST("forum/collect-thread")
    Call<BaseEntity<CollectResponse>> requestCollectThread(@Field("tid") int tid, @Field("is_collect") int isCollect);

    // 删除自己的帖子
    @FormUrlEncoded
    @POST("forum/delete-thread")
    Call<BaseEntity<Void>> deleteMyThread(@Field("tid") String tid, @Field("fid") String fid);

    // 关注（1）或取消关注（0）版块
    @FormUrlEncoded
    @POST("forum/collect-forum")
    Call<BaseEntity<Void>> getFAVER_FORUM(@Field("fid") String fid, @Field("is_collect") int isCollect);
}
