package com.pelmevex.app130937.activity.My.wallet;

import android.os.Bundle;
import com.cyrofen.base.base.BaseActivity;

/**
 * The list of the user's rewards (opened from the wallet detail). Minimal screen: its own job fills it in. It holds only what present code calls.
 */
public class MyRewardDetailActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
