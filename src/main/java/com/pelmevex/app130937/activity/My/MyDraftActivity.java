/*
 * Pages between two fragments held as fields, with two text tabs that jump the pager to position 0
 * or 1. The activity's pause and resume drive the failed-draft page's refresh: onPause marks it
 * stale and onResume lets it reload if marked.
 */
package com.pelmevex.app130937.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app130937.activity.My.fragment.PublishUploadingFragment;

/** The drafts: the publish tasks uploading now (first page) and the drafts whose publishing failed or was cancelled. */
public class MyDraftActivity extends BaseActivity {
    public ViewPager viewPager;
    /**
     * Both fragments are built once with the activity, and getItem hands out these same instances
     * each time.
     */
    public final PublishUploadingFragment uploadingFragment = new PublishUploadingFragment();
    public final PublishFailDraftFragment failDraftFragment = new PublishFailDraftFragment();

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_draft);
        setTitle(R.string.my_draft_title);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final TextView uploadingTab = findViewById(R.id.tv_uploading);
        final TextView failedTab = findViewById(R.id.tv_failed);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the failed-draft page. getCount of 2 keeps
                // positions at 0 and 1.
                return position == 0 ? uploadingFragment : failDraftFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        uploadingTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab index 0 must match getItem's position 0, and index 1 below must match the
                // failed-draft page.
                viewPager.setCurrentItem(0);
            }
        });
        failedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // a draft opened from the failed page may be published or saved again meanwhile
        failDraftFragment.markNeedRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the mark set in onPause, so returning from any screen opened here reloads the
        // failed page. On the very first resume onPause has not run yet, so no such mark exists.
        failDraftFragment.refreshIfNeeded();
    }
}
