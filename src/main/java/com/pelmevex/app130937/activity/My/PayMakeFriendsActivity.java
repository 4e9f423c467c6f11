package com.pelmevex.app130937.activity.My;

import androidx.appcompat.app.AppCompatActivity;

/** Pays for the dating service. Minimal screen: its own job fills it in. */
public class PayMakeFriendsActivity extends AppCompatActivity {
}
