package com.pelmevex.app130937.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.login.v5_0.BindInfoEntity;

/** The third-party account is bound to another user (extra beanData: BindInfoEntity). Minimal screen: its own job fills it in. */
public class BindExceptionActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_exception);
        setTitle(R.string.bind_exception_title);
        BindInfoEntity info = (BindInfoEntity) getIntent().getSerializableExtra("beanData");
        TextView content = findViewById(R.id.tv_content);
        content.setText(getString(R.string.bind_exception_text, info.getThirdPartyType(), info.getNickname(), info.getUser_id()));
    }
}
