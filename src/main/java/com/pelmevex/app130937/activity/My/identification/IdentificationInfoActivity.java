package com.pelmevex.app130937.activity.My.identification;

import androidx.appcompat.app.AppCompatActivity;

/** Real-name verification. Minimal screen: its own job fills it in. */
public class IdentificationInfoActivity extends AppCompatActivity {
}
