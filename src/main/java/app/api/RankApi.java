/*
 * Declares the GET to rank/info, which returns one page of the ranking picked by id and type as a
 * RankInfoEntity.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.entity.forum.RankInfoEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RankApi {

    // 排行榜
    @GET("rank/info")
    Call<BaseEntity<RankInfoEntity>> getRankInfo(@Query("id") int id, @Query("type") int type, @Query("page") int page);
}
