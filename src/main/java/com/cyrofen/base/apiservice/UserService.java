/*
 * Declares the Retrofit requests about users. They cover profile pages, following, the black list,
 * the face-auth result, private info, the reward title, login records, gift income and conversion,
 * the user's own posts, paid content, dating details and the check of a red packet code. getToken
 * alone returns an RxJava Observable, which runs on subscription; every other method returns a
 * Call. FormUrlEncoded POSTs send their arguments as form fields and GETs send them as query
 * parameters, each reply wrapped in BaseEntity.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.gift.GiftCashEntity;
import com.cyrofen.base.entity.gift.GiftIncomeEntity;
import com.cyrofen.base.entity.gift.GiftSendEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.my.FaceAuthResultEntity;
import com.cyrofen.base.entity.my.LoginRecordsEntity;
import com.cyrofen.base.entity.my.MakeFriendsData;
import com.cyrofen.base.entity.my.NewMyPublishOrReplyEntity;
import com.cyrofen.base.entity.my.PayListEntity;
import com.cyrofen.base.entity.my.PrivateStatusEntity;
import com.cyrofen.base.entity.user.UserInfoEntity;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * followUser is overloaded, and both forms post to user/follow; the second only adds a from_uid
 * field. changeBlacklist takes status as a String, so the 0 or 1 goes out as text. myPaipublish
 * sends date as a long, and loginRecords lets the caller choose page_size.
 */
public interface UserService {

    // 用户主页信息
    @GET("user/userinfo")
    Call<BaseEntity<CompanyActivityEntity.DataEntity>> userinfo(@Query("uid") String uid);

    // 当前登录状态（被踢下线、token 失效时校验）
    @GET("user/get-token")
    Observable<BaseEntity<UserInfoEntity>> getToken(@Query("device_id") String deviceId);

    // 关注 / 取消关注
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("uid") String uid, @Field("type") int type);

    // 关注（带来源）
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("uid") String uid, @Field("type") int type, @Field("from_uid") int fromUid);

    // 拉黑 / 移出黑名单（status 0 加入，1 移除）
    @FormUrlEncoded
    @POST("user/blacklist")
    Call<BaseEntity<Void>> changeBlacklist(@Field("uid") String uid, @Field("status") String status, @Field("type") int type);

    /** One page of the users on the signed-in user's black list. */
    @GET("user/black-list")
    Call<BaseEntity<com.pelmevex.app130937.entity.MeetBlackListEntity>> getBlackList(@Query("page") int page);

    // 人脸认证结果
    @GET("user/face-result")
    Call<BaseEntity<FaceAuthResultEntity>> faceResult(@Query("type") int type);

    // 隐私信息（注销前）
    @GET("user/private-info")
    Call<BaseEntity<PrivateStatusEntity.Data>> getPrivateInfo();

    // 设置打赏标题
    @FormUrlEncoded
    @POST("user/setting-reward-title")
    Call<BaseEntity<String>> settingRewardTitle(@Field("title") String title);

    // 登录记录
    @GET("user/login-records")
    Call<BaseEntity<LoginRecordsEntity>> loginRecords(@Query("page") int page, @Query("page_size") int pageSize);

    // 礼物兑换
    @FormUrlEncoded
    @POST("gift/convert")
    Call<BaseEntity<GiftCashEntity.DataEntity>> giftConvert(@Field("type") int type);

    // 礼物收入
    @GET("gift/convert-index")
    Call<BaseEntity<GiftIncomeEntity.DataEntity>> giftConvertIndex();

    // 送出的礼物
    @GET("gift/send-list")
    Call<BaseEntity<GiftSendEntity.DataEntity>> giftSend(@Query("page") int page);

    // 我发布的动态
    @GET("user/my-publish")
    Call<BaseEntity<NewMyPublishOrReplyEntity>> myPaipublish(@Query("type") int type, @Query("page") int page, @Query("date") long date);

    // 付费内容列表
    @GET("user/pay-list")
    Call<BaseEntity<PayListEntity.DataEntity>> payList(@Query("uid") String uid, @Query("page") int page, @Query("cursor") int cursor);

    // 修改交友昵称
    @FormUrlEncoded
    @POST("user/update-dating-name")
    Call<BaseEntity<Object>> updateDatingName(@Field("name") String name);

    // 交友资料
    @GET("user/jiaoyou-info")
    Call<BaseEntity<MakeFriendsData>> userJiaoyouInfo(@Query("uid") int uid);

    // 口令红包校验
    @FormUrlEncoded
    @POST("envelope/check-real-code")
    Call<BaseEntity<String>> checkRealCode(@Field("id") int redPacketId, @Field("code") String code);
}
