package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

/**
 * Stand-in for Aliyun's one-tap sign-in SDK (a sign-in host, not served): its terms page, which
 * the app only recognises by type.
 */
public class AuthWebVeiwActivity extends Activity {
}
