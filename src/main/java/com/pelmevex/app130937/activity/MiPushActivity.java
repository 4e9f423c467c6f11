package com.pelmevex.app130937.activity;

import android.app.Activity;

/**
 * The screen a push notice opens while the app starts (the push SDK is a stand-in here, so no
 * notice opens it); a link opened over it waits until the start is done.
 */
public class MiPushActivity extends Activity {
}
