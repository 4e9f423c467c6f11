package com.pelmevex.app130937.activity.My;

import androidx.appcompat.app.AppCompatActivity;

/** Edits the user's profile (extra type 2: the fields the server asks to complete). Minimal screen: its own job fills it in. */
public class EditPersonInfoActivity extends AppCompatActivity {
}
