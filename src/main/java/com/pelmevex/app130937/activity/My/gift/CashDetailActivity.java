package com.pelmevex.app130937.activity.My.gift;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/**
 * The conversion records of gift income (extra GiftIncomeActivity.CASH_TYPE: CASH_TYPE_GOLD or
 * CASH_TYPE_MONEY), opened from GiftIncomeActivity. Minimal screen: its own job fills it in.
 */
public class CashDetailActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_channel);
        setTitle(R.string.my_cash_detail_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText(R.string.my_cash_detail_title);
    }
}
