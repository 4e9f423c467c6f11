package com.pelmevex.app130937.activity.My.wallet;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.databinding.ActivityMyWalletPurchaseBinding;

/**
 * Buys gold with the wallet balance (the wallet detail's purchase button, the gold_recharge link).
 * Minimal screen: shows its layout; its own job fills it in.
 */
public class MyWalletPurchaseActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(ActivityMyWalletPurchaseBinding.inflate(getLayoutInflater()).getRoot());
    }
}
