/*
 * Binds four text views in init, then requests one coupon by the coupon_id extra. When the reply
 * carries a coupon, its name, cash, remark and expiry text fill those views. The views are found
 * before the request is made, because onSuc writes to them.
 */
package com.pelmevex.app130937.activity.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CouponBean;
import com.pelmevex.app130937.R;

import app.api.CouponApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/** A coupon's details (extra coupon_id: the user's coupon), from coupon/user-view. */
public class CouponDesActivity extends BaseActivity {

    public TextView nameText;
    public TextView cashText;
    public TextView remarkText;
    public TextView expireText;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_des);
        setTitle(R.string.nav_coupon_detail_title);
        nameText = findViewById(R.id.tv_name);
        cashText = findViewById(R.id.tv_cash);
        remarkText = findViewById(R.id.tv_remark);
        expireText = findViewById(R.id.tv_expire);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra gives 0, and that value is still sent.
        int couponId = getIntent().getIntExtra("coupon_id", 0);
        // The second argument, 1, is passed as it stands.
        ApiClient.getInstance().create(CouponApi.class).getCouponView(couponId, 1).enqueue(new ApiCallback<BaseEntity<CouponBean>>() {
            @Override
            public void onSuc(BaseEntity<CouponBean> response) {
                CouponBean coupon = response.getData();
                // A reply without data leaves the layout's own text in place.
                if (coupon != null) {
                    nameText.setText(coupon.getName());
                    // The cash value is joined as a string after a currency sign.
                    cashText.setText("¥" + coupon.getCash());
                    remarkText.setText(coupon.getRemark());
                    expireText.setText(coupon.getExpire_text());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CouponBean>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<CouponBean> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
