package com.pelmevex.app130937.activity.My;

import androidx.appcompat.app.AppCompatActivity;

/** Verifies the bound phone number (extra needQueryBindExcept). Minimal screen: its own job fills it in. */
public class VerifyBindPhoneActivity extends AppCompatActivity {
}
