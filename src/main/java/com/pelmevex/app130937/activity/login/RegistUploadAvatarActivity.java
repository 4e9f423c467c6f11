package com.pelmevex.app130937.activity.login;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** Registration, last step: the new user's avatar (extras regist_key_gender, THIRD_AVATER, type). Minimal screen: its own job fills it in. */
public class RegistUploadAvatarActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_upload_avatar);
        setTitle(R.string.regist_upload_avatar_title);
    }
}
