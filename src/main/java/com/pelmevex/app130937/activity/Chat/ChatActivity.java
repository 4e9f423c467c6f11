package com.pelmevex.app130937.activity.Chat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Chat with one user (extras uid, nickname, headimagename). Minimal screen: its own job fills it in. */
public class ChatActivity extends AppCompatActivity {

    /** The uid of the user chatted with. */
    public static String toUserUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toUserUid = getIntent().getStringExtra("uid");
    }
}
