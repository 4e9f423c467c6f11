/*
 * Retrofit calls for the meet feature: recommendation and meet lists, profile views, greetings,
 * choices, notices, a blacklist, visitor and meet records, rankings, gift records and deletion.
 * Reads are GETs with query parameters, and most are paged by an int page. choice and delete send
 * form fields. say-hi is a POST whose parameters all go in the query string. Each Call must be
 * executed or enqueued before anything is sent.
 */
package app.api;

import com.pelmevex.app130937.entity.DatingRankEntity;
import com.pelmevex.app130937.entity.MeetBlackListEntity;
import com.pelmevex.app130937.entity.MeetRecordListEntity;
import com.pelmevex.app130937.entity.MyMeetEntity;
import com.pelmevex.app130937.entity.NoticeEntity;
import com.pelmevex.app130937.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app130937.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app130937.entity.pai.PaiFriendRecommendAdEntity;
import com.pelmevex.app130937.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app130937.entity.pai.PaiHiEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two sayHi overloads share the meet/say-hi path; they differ in the query parameters they send
 * and in the data type they parse.
 */
public interface MeetApi {
    /**
     * Same three parameters and return type as getRecommendList; only the path differs.
     */
    @GET("meet/list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getMeetList(@Query("page") int page, @Query("gender") int gender,
                                                              @Query("is_recommend") int is_recommend);

    /**
     * Sends last_user_id with the page; getMeetViewAgain sends the page alone and returns the same
     * type.
     */
    @GET("meet/view")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetView(@Query("page") int page, @Query("last_user_id") int last_user_id);

    @GET("meet/view-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetViewAgain(@Query("page") int page);

    /**
     * Takes no parameters and returns a list of ad entries.
     */
    @GET("meet/recommend-ad")
    Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getRecommendAds();

    /**
     * The uid is sent as a query parameter on a GET.
     */
    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    /**
     * All four form fields are primitive ints, so every one is always sent.
     */
    @FormUrlEncoded
    @POST("meet/choice")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> chooseMeetFriend(@Field("user_id") int user_id,
                                                                                @Field("type") int type, @Field("times") int times, @Field("position") int position);

    /**
     * Coordinates are Strings, and a null one is dropped from the query.
     */
    @GET("meet/notice")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> getMeetNotice(@Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * Parameters go in the query string with no body parameter, and the reply parses as
     * PaiChatData.
     */
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Query("uid") int uid, @Query("notifytext_id") int notifytext_id, @Query("type") int type);

    /**
     * Same parameters and return type as getMeetList, sent to meet/recommend-list instead.
     */
    @GET("meet/recommend-list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getRecommendList(@Query("page") int page, @Query("gender") int gender,
                                                                  @Query("is_recommend") int is_recommend);

    /**
     * Paged by the int page number and parsed into MeetBlackListEntity.
     */
    @GET("meet/black-list")
    Call<BaseEntity<MeetBlackListEntity>> getBlackList(@Query("page") int page);

    /**
     * Sends only uid, and the data is parsed as an untyped Object rather than PaiChatData.
     */
    @POST("meet/say-hi")
    Call<BaseEntity<Object>> sayHi(@Query("uid") int uid);

    /** The dating footprints: type 1 who visited the signed-in user, otherwise whom they visited. */
    @GET("meet/visitor-list")
    Call<BaseEntity<List<MeetRecordListEntity>>> getVisitorList(@Query("type") int type, @Query("page") int page);

    /** The signed-in user's meet records: type 2 both liked, 1 whom they liked, 0 who liked them, 3 likes not yet answered; sort 3: by the like's time. */
    @GET("meet/my-meet")
    Call<BaseEntity<MyMeetEntity>> getMyMeetList(@Query("type") int type, @Query("page") int page, @Query("sort") int sort);

    /** The charm ranking by the gifts received: type 0 this week, 1 all time. */
    @GET("meet/charm-rank")
    Call<BaseEntity<List<DatingRankEntity>>> getCharmRank(@Query("type") int type, @Query("uid") String uid, @Query("page") int page);

    /** The popularity ranking by the number of gifts received: type 0 this week, 1 all time. */
    @GET("meet/popularity-rank")
    Call<BaseEntity<List<DatingRankEntity>>> getPopularityRank(@Query("type") int type, @Query("uid") String uid, @Query("page") int page);

    /** The signed-in user's dating gifts: type 0 received, 1 sent. */
    @GET("meet/gift-record")
    Call<BaseEntity<List<DatingRankEntity>>> getGiftRecord(@Query("type") int type, @Query("page") int page);

    /**
     * A form POST carrying only the int id.
     */
    @FormUrlEncoded
    @POST("meet/delete")
    Call<BaseEntity<Void>> deleteMeet(@Field("id") int id);
}
