package core.app.common.api;

import com.pelmevex.app130937.entity.baiduflow.AccessTokenModel;
import com.pelmevex.app130937.entity.baiduflow.BaiduInfoData;
import com.pelmevex.app130937.entity.baiduflow.BaiduInfoFlowParameter;
import com.pelmevex.app130937.entity.baiduflow.BaseResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The news column's feed (BaiduNewsInfoFlowFragment): an access token (data.token, data.expire in
 * seconds since the epoch), a page of the feed with it, and an item's impression report to the
 * address the item names.
 */
public interface BaiduFlowService {

    @GET("baiduflow/access-token")
    Call<AccessTokenModel> getAccessToken();

    @POST("baiduflow/list")
    Call<BaseResult<BaiduInfoData>> getInfoFlow(@Query("token") String token, @Body BaiduInfoFlowParameter parameter);

    @GET
    Call<Void> reportShow(@Url String url);
}
