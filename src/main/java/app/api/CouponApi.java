/*
 * Coupon calls: lists paged by page number, detail and records, redemption confirmed through a
 * qr_key, and deletion by an id string.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CouponBean;
import com.cyrofen.base.entity.CouponEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CouponApi {

    /**
     * Filters by type and order_type, paged by the int page number.
     */
    @GET("coupon/user-list")
    Call<BaseEntity<CouponEntity>> getCouponList(@Query("type") int type, @Query("order_type") int order_type, @Query("page") int page);

    /**
     * The is_show int is always sent alongside the user coupon id.
     */
    @GET("coupon/user-view")
    Call<BaseEntity<CouponBean>> getCouponView(@Query("user_coupon_id") int user_coupon_id, @Query("is_show") int is_show);

    @GET("coupon/user-record")
    Call<BaseEntity<List<CouponBean>>> getCouponRecords(@Query("status") int status, @Query("page") int page);

    /**
     * Returns the CouponBean for a qr_key. confirmCoupon takes the same key plus a user_coupon_id.
     */
    @FormUrlEncoded
    @POST("coupon/confirm-info")
    Call<BaseEntity<CouponBean>> getCouponConfirmInfo(@Field("qr_key") String qr_key);

    /**
     * Both fields are form-encoded, and the reply's data is typed as String.
     */
    @FormUrlEncoded
    @POST("coupon/confirm")
    Call<BaseEntity<String>> confirmCoupon(@Field("qr_key") String qr_key, @Field("user_coupon_id") int user_coupon_id);

    /**
     * All ids travel in one String field sent unchanged, so joining several ids into that string
     * happens before the call.
     */
    @FormUrlEncoded
    @POST("coupon/delete")
    Call<BaseEntity<String>> deleteCoupons(@Field("user_coupon_ids") String  user_coupon_ids);
}
