package com.pelmevex.app130937.activity.My;

import androidx.appcompat.app.AppCompatActivity;

/** The user's personal details, to complete. Minimal screen: its own job fills it in. */
public class PersonDetailActivity extends AppCompatActivity {
}
