package com.pelmevex.app130937.activity.login;

import android.os.Bundle;
import com.cyrofen.base.base.BaseActivity;

/**
 * Verifies the phone through one-tap sign-in (extra comeType: bind_newphone or verify_phone_setpaypwd). Minimal screen: its own job fills it in. It holds only what present code calls.
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
