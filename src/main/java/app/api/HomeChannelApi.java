/*
 * Fetches home channel modules by cid, or tab data by tab and channel ids with page and cursor;
 * both return ChannelModuleEntity.
 */
package app.api;

import com.pelmevex.app130937.entity.ChannelModuleEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeChannelApi {

    @GET("home/channel")
    Call<BaseEntity<ChannelModuleEntity>> getChannel(@Query("cid") String cid, @Query("city") String city, @Query("area_code") String areaCode);

    /**
     * A null city or areaCode is left out of the query, while the int parameters are always sent.
     */
    @GET("home/tab-data")
    Call<BaseEntity<ChannelModuleEntity>> getTabData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page, @Query("cursor") int cursor, @Query("city") String city, @Query("area_code") String areaCode);
}
