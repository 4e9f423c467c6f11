package com.pelmevex.app130937.activity.Chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

import image.ImageLoader;

/**
 * An incoming voice call, as CallReceiver opens it (extras uid, isComingCall, headimagename,
 * nickname): the caller's avatar and name, and hanging up. Its caller tells nothing more of it; the
 * call itself needs the EaseMob call host, which is not here, so no call connects.
 */
public class VoiceCallActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_incoming_call);
        ImageLoader.load((ImageView) findViewById(R.id.iv_avatar), getIntent().getStringExtra("headimagename"));
        ((TextView) findViewById(R.id.tv_nickname)).setText(getIntent().getStringExtra("nickname"));
        ((TextView) findViewById(R.id.tv_call_state)).setText(callText());
        findViewById(R.id.btn_hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** What the screen says of the call. */
    protected int callText() {
        return R.string.chat_call_voice_incoming;
    }
}
