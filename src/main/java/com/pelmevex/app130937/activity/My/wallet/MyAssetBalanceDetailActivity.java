package com.pelmevex.app130937.activity.My.wallet;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** One balance record (extra asset_detail_id), opened from MyAssetBalanceAdapter. Minimal screen: its own job fills it in. */
public class MyAssetBalanceDetailActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_channel);
        setTitle(R.string.my_asset_balance_detail_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText(getString(R.string.my_asset_balance_detail_title) + " " + getIntent().getIntExtra("asset_detail_id", 0));
    }
}
