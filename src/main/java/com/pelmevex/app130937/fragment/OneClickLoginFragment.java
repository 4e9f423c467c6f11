/*
 * STAND-IN for the carrier's one-tap login page (the carrier's number-auth SDK, a sign-in service
 * that is not rebuilt): LoginModeHelper never offers it, so the page only says it is unavailable.
 */
package com.pelmevex.app130937.fragment;

import android.os.Bundle;

import com.cyrofen.base.BaseFragment;
import com.pelmevex.app130937.R;

public class OneClickLoginFragment extends BaseFragment {

    public static OneClickLoginFragment newInstance(Bundle bundle) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_click_login;
    }

    @Override
    public void init() {
    }
}
