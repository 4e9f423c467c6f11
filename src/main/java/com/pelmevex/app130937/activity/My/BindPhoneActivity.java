package com.pelmevex.app130937.activity.My;

import android.os.Bundle;
import com.cyrofen.base.base.BaseActivity;

/**
 * Binds a new phone number to the account (the wallet's tip of type 1). Minimal screen: its own job fills it in. It holds only what present code calls.
 */
public class BindPhoneActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
