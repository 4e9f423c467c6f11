/*
 * Builds the login pager's pages on demand: position 0 gets a new LoginFragment with an empty
 * Bundle, and any later position gets an SmsLoginPage. The page count and the tab titles both come
 * from the titles array given to the constructor.
 */
package com.pelmevex.app130937.activity.adapter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrofen.base.BaseFragment;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.login.LoginSmsActivity;
import com.pelmevex.app130937.fragment.LoginFragment;

/** The login screen's tabs: password login (LoginFragment) and the SMS login page. */
public class LoginPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public LoginPagerAdapter(FragmentManager fm, String[] titles) {
        // Only the page on screen is moved to the resumed state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position past 0 yields the SMS page, so a titles array of three would show that page
        // twice.
        if (position == 0) {
            return LoginFragment.newInstance(new Bundle());
        }
        return new SmsLoginPage();
    }

    @Override
    public int getCount() {
        // The length of the titles array decides how many pages exist.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /** The SMS tab: its button opens the SMS login screen in place of this one, as LoginFragment's SMS link does. */
    public static class SmsLoginPage extends BaseFragment {

        @Override
        public int getLayoutId() {
            return R.layout.fragment_login_sms_tab;
        }

        @Override
        public void init() {
            // getActivity() is cast to LoginActivity, so this page works only when that screen
            // hosts it; under any other host the tap throws ClassCastException. The SMS screen is
            // started before finishActivity is called on the host.
            mRootView.findViewById(R.id.tv_sms_login).setOnClickListener(v -> {
                startActivity(new Intent(mContext, LoginSmsActivity.class));
                ((LoginActivity) getActivity()).finishActivity();
            });
        }
    }
}
