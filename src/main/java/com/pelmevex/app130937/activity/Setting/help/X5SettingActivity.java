package com.pelmevex.app130937.activity.Setting.help;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** The web core's settings page that the debug page opens. Minimal screen: its own job fills it in. */
public class X5SettingActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_x5_setting);
        setTitle(R.string.debug_x5_setting);
        TextView content = findViewById(R.id.tv_content);
        content.setText(R.string.debug_x5_setting);
    }
}
