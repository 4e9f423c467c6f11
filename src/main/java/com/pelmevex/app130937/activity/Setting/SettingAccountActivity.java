package com.pelmevex.app130937.activity.Setting;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** Account and security settings, opened from AccountInfoActivity. Minimal screen: its own job fills it in. */
public class SettingAccountActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_channel);
        setTitle(R.string.my_setting_account_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText(R.string.my_setting_account_title);
    }
}
