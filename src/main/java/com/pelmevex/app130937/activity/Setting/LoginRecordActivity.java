package com.pelmevex.app130937.activity.Setting;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** The account's login records, opened from AccountInfoActivity. Minimal screen: its own job fills it in. */
public class LoginRecordActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_channel);
        setTitle(R.string.my_login_record_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText(R.string.my_login_record_title);
    }
}
