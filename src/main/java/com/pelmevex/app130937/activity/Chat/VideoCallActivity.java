package com.pelmevex.app130937.activity.Chat;

import com.pelmevex.app130937.R;

/**
 * An incoming video call, as CallReceiver opens it: shown as the voice call is, with its own words.
 * No call connects here (no EaseMob call host).
 */
public class VideoCallActivity extends VoiceCallActivity {

    @Override
    protected int callText() {
        return R.string.chat_call_video_incoming;
    }
}
