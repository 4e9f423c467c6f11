package com.pelmevex.app130937.activity.My.wallet;

import android.os.Bundle;
import com.cyrofen.base.base.BaseActivity;

/**
 * Recharges the wallet balance (opened from the wallet detail). Minimal screen: its own job fills it in. It holds only what present code calls.
 */
public class MyWalletRechargeActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
