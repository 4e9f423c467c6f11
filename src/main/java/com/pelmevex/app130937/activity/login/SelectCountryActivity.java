package com.pelmevex.app130937.activity.login;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** The country of a phone number (posts the chosen CountryDetailEntity). Minimal screen: its own job fills it in. */
public class SelectCountryActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        setTitle(R.string.select_country_title);
    }
}
