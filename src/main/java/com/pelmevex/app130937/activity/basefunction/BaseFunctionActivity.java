package com.pelmevex.app130937.activity.basefunction;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app130937.R;

/** The base-function (browse-only) mode's home. Minimal screen: its own job fills it in. */
public class BaseFunctionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.base_function_title);
        TextView hint = new TextView(this);
        hint.setText(R.string.base_function_hint);
        setContentView(hint);
    }
}
