package com.pelmevex.app130937.activity.coupon;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** A coupon's details (extra coupon_id: the user's coupon). Minimal screen: its own job fills it in. */
public class CouponDesActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_des);
        setTitle(R.string.nav_coupon_detail_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText("coupon_id " + getIntent().getIntExtra("coupon_id", 0));
    }
}
