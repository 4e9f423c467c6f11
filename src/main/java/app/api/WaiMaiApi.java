/*
 * Declares two GET calls that each take a delivery platform code. One reads the user's
 * authorization state for that platform, and the other fetches the platform's mini-program link.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app130937.entity.WaiMaiLinkEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WaiMaiApi {

    // 外卖平台授权状态（1 美团，2 默认，3 饿了么）
    @GET("waimai/authorization")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> getAuthorization(@Query("platform") int platform);

    // 外卖小程序链接
    @GET("waimai/link")
    Call<BaseEntity<WaiMaiLinkEntity>> getLink(@Query("platform") int platform);
}
