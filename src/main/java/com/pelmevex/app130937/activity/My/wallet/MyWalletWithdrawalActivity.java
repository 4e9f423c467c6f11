package com.pelmevex.app130937.activity.My.wallet;

import android.os.Bundle;
import com.cyrofen.base.base.BaseActivity;

/**
 * Withdraws from the wallet balance (extra withdrawal_number: the balance as the server wrote it). Minimal screen: its own job fills it in. It holds only what present code calls.
 */
public class MyWalletWithdrawalActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
