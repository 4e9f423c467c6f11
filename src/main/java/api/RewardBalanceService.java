/*
 * Declares the GET to reward/balance-list, which returns one page of MyRewardBalanceData records
 * for the given type inside a BaseEntity.
 */
package api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.entity.my.MyRewardBalanceEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RewardBalanceService {

    // 打赏收支记录
    @GET("reward/balance-list")
    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> getRewardBalanceList(@Query("type") int type, @Query("page") int page);
}
