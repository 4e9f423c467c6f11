package com.mobile.auth.gatewayauth;

import android.app.Activity;

/**
 * Stand-in for Aliyun's one-tap sign-in SDK (a sign-in host, not served): its sign-in screen,
 * which the app only recognises by type.
 */
public class LoginAuthActivity extends Activity {
}
