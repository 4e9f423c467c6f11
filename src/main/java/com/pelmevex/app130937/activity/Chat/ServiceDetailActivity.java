package com.pelmevex.app130937.activity.Chat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** A service account's detail (extra service_id). Minimal screen: the first commit tells nothing more of it than its extra. */
public class ServiceDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
