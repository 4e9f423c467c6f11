/*
 * Shows the paid-video list by hosting one HomeContentPayVideoListOutFragment in the
 * fl_pay_video_list container. init reuses a fragment that the fragment manager already holds,
 * such as after the activity is recreated, and adds a new one only when none is found.
 */
package com.pelmevex.app130937.activity;

import android.content.Context;
import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.ActivityLauncher;
import com.pelmevex.app130937.fragment.video.HomeContentPayVideoListOutFragment;

/** The paid videos (the videoList link): the paid-video list page, loaded as soon as it shows. */
public class PayVideoListActivity extends BaseActivity {

    public static void naveToActivity(Context context) {
        ActivityLauncher.start(context, PayVideoListActivity.class);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_video_list);
        setTitle(R.string.nav_pay_video_list_title);
        HomeContentPayVideoListOutFragment fragment = (HomeContentPayVideoListOutFragment) getSupportFragmentManager().findFragmentById(R.id.fl_pay_video_list);
        // restored is true when the fragment manager brought the fragment back from saved state.
        // Adding another in that case would put a second fragment in the same container.
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new HomeContentPayVideoListOutFragment();
        }
        // Applied to the new and the restored fragment alike, before a new one is committed.
        fragment.setLazyEnabled(false);
        if (!restored) {
            // commitNow adds the fragment synchronously, so it is attached before init returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_pay_video_list, fragment).commitNow();
        }
    }
}
