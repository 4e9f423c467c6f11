package com.pelmevex.app130937.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The login screen (extra ret: the server code that sent the user here). Minimal screen: its own job fills it in. */
public class LoginActivity extends AppCompatActivity {
}
