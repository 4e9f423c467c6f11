package com.pelmevex.app130937.activity;

import android.os.Bundle;
import com.cyrofen.base.base.BaseActivity;

/**
 * Verifies the phone, then sets the payment password (the wallet's tip of type 2). Minimal screen: its own job fills it in. It holds only what present code calls.
 */
public class VerifySetPayPwdActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
