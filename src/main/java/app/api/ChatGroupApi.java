/*
 * Retrofit service for group chats and the message center: listing, creating, joining, moderating
 * and closing groups, plus message lists, nearby-user lists and service-account data. Each method
 * only builds a Call, and nothing is sent until the caller executes or enqueues it; a Call
 * instance runs once. Paths are relative and resolve against the Retrofit base URL. Requests carry
 * GET query parameters, form-encoded POST fields or a Map as the POST body. Every result is
 * wrapped in BaseEntity, with Void where no data is typed. Several paths are reached by more than
 * one method, which differ in name or in the id field they send.
 */
package app.api;

import com.pelmevex.app130937.entity.MeetNearEntity;
import com.pelmevex.app130937.entity.chat.AddGroupCheckEntity;
import com.pelmevex.app130937.entity.chat.ChatCommentMessageEntity;
import com.pelmevex.app130937.entity.chat.ChatFriendEntity;
import com.pelmevex.app130937.entity.chat.ChatGroupConnectedHomePageEntity;
import com.pelmevex.app130937.entity.chat.ChatMessageEntity;
import com.pelmevex.app130937.entity.chat.EnterServiceListEntity;
import com.pelmevex.app130937.entity.chat.GroupCanCreateEntity;
import com.pelmevex.app130937.entity.chat.GroupDetailEntity;
import com.pelmevex.app130937.entity.chat.GroupInfoEntity;
import com.pelmevex.app130937.entity.chat.GroupInformEntity;
import com.pelmevex.app130937.entity.chat.GroupMemberAddEntity;
import com.pelmevex.app130937.entity.chat.GroupMembersEntity;
import com.pelmevex.app130937.entity.chat.GroupPendEntity;
import com.pelmevex.app130937.entity.chat.GroupSelectContactsEntity;
import com.pelmevex.app130937.entity.chat.GroupsEntity;
import com.pelmevex.app130937.entity.chat.MyGroupEntity;
import com.pelmevex.app130937.entity.chat.RelateEntity;
import com.pelmevex.app130937.entity.chat.ResultContactsEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.CanAddGroupEntity;
import com.cyrofen.base.entity.chat.ChatInsertBean;
import com.cyrofen.base.entity.chat.ChatPermissionEntity;
import com.cyrofen.base.entity.chat.InfoFlowNearByPeople;
import com.cyrofen.base.entity.chat.RecommendListEntity;
import com.cyrofen.base.entity.chat.service.ServiceDetailEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Groups are addressed in three ways: an int gid on many endpoints, a String IM group id (sent as
 * group_id on set-ignore and as im_group_id on is-forbid and info), or a String eid. is-forbid and
 * info each have one method per string form, so call the one that matches the id you hold.
 */
public interface ChatGroupApi {
    //用户未读通知清空
    @POST("wallet/clear-wallet-notice")
    Call<BaseEntity<Void>> clearWalletNotice();

    //修改群公告
    @FormUrlEncoded
    @POST("chatgroup/modify-notice")
    Call<BaseEntity<Void>> modifyGroupNotice(@Field("gid") int gid, @Field("notice") String notice);
    //我的群组
    @GET("chatgroup/my-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroups(@Query("page") int page);

    //我的所有群组
    @GET("chatgroup/my-all-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getAllMyGroups();
    //群聊加入请求信息获取,群信息获取
    @FormUrlEncoded
    @POST("chatgroup/info-for-apply")
    Call<BaseEntity<GroupInfoEntity.DataEntity>> getGroupInfoForApply(@Field("gid") int gid);

    //群成员列表
    @GET("chatgroup/group-user-list")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupMembers(@Query("gid") int gid, @Query("page") int page);

    //查询可否加群
    @FormUrlEncoded
    @POST("chatgroup/can-add")
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> requestCanAddGroup(@Field("gid") int gid);

    //移除群成员
    @POST("chatgroup/del-user")
    Call<BaseEntity<Void>> removeGroupUser(@Body Map<String, Object> groupID);

    //退出群聊
    @FormUrlEncoded
    @POST("chatgroup/quit")
    Call<BaseEntity<Void>> quitGroup(@Field("gid") int gid);

    /**
     * Uses the same path, query key and return type as getGroupContacts, so on the wire the two
     * methods send identical requests.
     */
    @GET("chatgroup/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(@Query("gid") int gid);

    /**
     * The Map is serialized by the registered converter as the entire request body. Its keys are
     * not fixed here, so the caller must supply the names the server expects.
     */
    @POST("chatgroup/invite-user")
    Call<BaseEntity<GroupMemberAddEntity.DataEntity>> inviteGroupUser(@Body Map<String, Object> data);

    //查询群成员
    @GET("chatgroup/search-user")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> searchGroupUser(@Query("gid") int gid, @Query("text") String text);

    @FormUrlEncoded
    @POST("chatgroup/create")
    Call<BaseEntity<Void>> createGroup(@Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);

    /**
     * The list is fetched one page at a time by the int page number, and the same GroupsList type
     * is returned by searchGroups.
     */
    @GET("chatgroup/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> getGroupList(@Query("page") int page);

    /**
     * Returns the same contact element type as follow-user-list, but for the at-user-list path of
     * the given gid.
     */
    @GET("chatgroup/at-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getAtUserList(@Query("gid") int gid);

    /**
     * A null text is dropped from the query string by Retrofit, so only page is sent.
     */
    @GET("chatgroup/search")
    Call<BaseEntity<GroupsEntity.GroupsList>> searchGroups(@Query("page") int page, @Query("text") String text);

    /**
     * A POST with no fields or body parameter, so Retrofit sends an empty request body.
     */
    @POST("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> getGroupCanCreate();

    /**
     * The gid goes as a form field in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("chatgroup/create-info")
    Call<BaseEntity<GroupPendEntity.GroupPendData>> getGroupCreateInfo(@Field("gid") int gid);

    //设置消息免打扰
    @FormUrlEncoded
    @POST("chatgroup/set-ignore")
    Call<BaseEntity<String>> setGroupIgnore(@Field("group_id") String imGroupId, @Field("ignore") int ignore);

    //关闭，解散，重新开启
    @FormUrlEncoded
    @POST("chatgroup/close")
    Call<BaseEntity<Void>> closeGroup(@Field("gid") int gid, @Field("type") int type);

    //重新创建
    @FormUrlEncoded
    @POST("chatgroup/create-again")
    Call<BaseEntity<Void>> recreateGroup(@Field("gid") int gid, @Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);

    //允许可否搜索
    @FormUrlEncoded
    @POST("chatgroup/change-search")
    Call<BaseEntity<Void>> changeGroupSearch(@Field("gid") int gid, @Field("type") int is);

    //加群申请需要信息
    @FormUrlEncoded
    @POST("chatgroup/apply-info")
    Call<BaseEntity<AddGroupCheckEntity.DataEntity>> getGroupApplyInfo(@Field("apply_id") int apply_id);

    //同意拒绝加群
    @FormUrlEncoded
    @POST("chatgroup/apply-verify")
    Call<BaseEntity<Void>> verifyGroupApply(@Field("apply_id") int apply_id, @Field("type") int type, @Field("reason") String reason);


    //修改群资料
    @FormUrlEncoded
    @POST("chatgroup/modify")
    Call<BaseEntity<Void>> modifyGroup(@Field("gid") int gid, @Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);

    //通知列表
    @FormUrlEncoded
    @POST("chatgroup/group-notice")
    Call<BaseEntity<GroupInformEntity.DataEntity>> getGroupNotice(@Field("page") int page);

    /**
     * Takes no parameters and returns the contacts wrapper, not a bare list.
     */
    @GET("user/followers")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> getFollowers();

    /**
     * Both type and last_id are Strings, so a null value for either is left out of the query.
     * time_type is a primitive and is always sent.
     */
    @GET("message/list")
    Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getMessageList(@Query("type") String type, @Query("last_id") String last_id, @Query("time_type") int time_type);

    /**
     * The Java parameter message_type is sent under the query key time_type.
     */
    @GET("message/reply-notice-list")
    Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> getReplyNoticeList(@Query("cursor") int cursor, @Query("time_type") int message_type);

    /**
     * Paging is sent as a form field in a POST, unlike the GET list calls that page through the
     * query string.
     */
    @FormUrlEncoded
    @POST("user/profile-chatgroup")
    Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> getChatGroupProfile(@Field("page") int page);

    /**
     * Takes a single gid form field and returns RelateEntity.DataBean.
     */
    @FormUrlEncoded
    @POST("user/profile-chatgroup-switch")
    Call<BaseEntity<RelateEntity.DataBean>> switchChatGroupProfile(@Field("gid") int gid);

    /**
     * A GET with no parameters that returns the service-account list.
     */
    @GET("user/service-account-list")
    Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> getServiceAccountList2();

    /**
     * The query key serviceId is camelCase, unlike the snake_case keys used elsewhere, and must
     * stay exactly as written.
     */
    @GET("user/service-account-info")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo2(@Query("serviceId") int serviceId, @Query("page") int page);

    /**
     * Same path as checkGroupForbidden. Only the identifying form field differs: eid here,
     * im_group_id there.
     */
    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> checkGroupForbiddenByEid(@Field("eid") String eid);

    /**
     * Sends the IM group id as im_group_id; the eid form is checkGroupForbiddenByEid.
     */
    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> checkGroupForbidden(@Field("im_group_id") String im_group_id);

    /**
     * Same path and return type as getGroupDetail, but keyed by the eid form field instead of
     * im_group_id.
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupDetailByEid(@Field("eid") String eid);

    //群聊资料接口
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupDetail(@Field("im_group_id") String im_group_id);

    /**
     * The serviceId query key is camelCase, matching getServiceAccountInfo2.
     */
    @GET("service/recommend-list")
    Call<BaseEntity<List<RecommendListEntity.KeyWordEntity>>> getServiceRecommendList(@Query("serviceId") int serviceId);


    //deleteLbsInfo
    @POST("user/del-lbs-info")
    Call<BaseEntity<Void>> deleteLbsInfo();

    /**
     * Coordinates are Strings and are sent exactly as given, so their formatting is left to the
     * caller. The int filters and page are always sent.
     */
    @FormUrlEncoded
    @POST("meet/near-list")
    Call<BaseEntity<MeetNearEntity>> getMeetNearList(@Field("longitude") String longitude,
                                                    @Field("latitude") String latitude, @Field("gender") int gender,
                                                    @Field("expirelimit") int expirelimit, @Field("age") int age,
                                                    @Field("page") int page);

    /**
     * Sends the same six form fields as getMeetNearList but to user/near-list, and the reply is a
     * bare list of InfoFlowNearByPeople.
     */
    @FormUrlEncoded
    @POST("user/near-list")
    Call<BaseEntity<List<InfoFlowNearByPeople>>> getNearbyUsers(@Field("longitude") String longitude,
                                                               @Field("latitude") String latitude, @Field("gender") int gender,
                                                               @Field("expirelimit") int expirelimit, @Field("age") int age,
                                                               @Field("page") int page);

    /**
     * A GET that takes only the int type. Void leaves nothing typed in the data.
     */
    @GET("message/clear")
    Call<BaseEntity<Void>> clearMessages(@Query("type") int type);

    /**
     * Same last_id key as getFriendMessageList, sent as an int query parameter on a GET.
     */
    @GET("message/jiaoyou-message-list-del")
    Call<BaseEntity<Void>> deleteFriendMessage(@Query("last_id") int last_id);

    /**
     * last_id is a primitive int, so it is always present in the query, even when it is 0.
     */
    @GET("message/jiaoyou-message-list")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getFriendMessageList(@Query("last_id") int last_id);

    /**
     * The message_id goes as a form field, and the reply's data is typed as String.
     */
    @FormUrlEncoded
    @POST("message/thx")
    Call<BaseEntity<String>> sendThanks(@Field("message_id") int message_id);

    /**
     * A POST with no parameters, sent with an empty body.
     */
    @POST("site/welcome")
    Call<BaseEntity<Void>> submitSiteWelcome();

    /**
     * Takes no parameters and returns a list of ChatInsertBean.
     */
    @GET("message/service-recommend")
    Call<BaseEntity<List<ChatInsertBean>>> getServiceRecommend();

    //邀请入群时可选的联系人
    @GET("chatgroup/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getGroupContacts(@Query("gid") int gid);

    //分享到群：我的所有群组
    @GET("chatgroup/my-all-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroupList();
}
