package com.pelmevex.app130937.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app130937.R;
import com.cyrofen.base.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtils;

/**
 * 党支部
 */
public class DangZhiBuActivity extends BaseActivity {


    public DangZhiBuFragment fragment;
    public int threadId = -1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);  // 布局文件

        setSlideBack();

        // With no data Uri, the fragment opens without a thread.
        fragment = fragmentFor(getIntent().getData());


        loadRootFragment(R.id.fl_container, fragment);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Each new intent with data builds a fresh fragment and passes it to loadRootFragment
        // again.
        Uri uri = intent.getData();

        if (uri != null) {
            fragment = fragmentFor(uri);
        }


        loadRootFragment(R.id.fl_container, fragment);
    }

    /**
     * A missing or empty tid opens the fragment without a thread. A tid that is not a decimal int
     * also opens it without a thread.
     */
    private DangZhiBuFragment fragmentFor(Uri uri) {
        if (uri == null || StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
            return DangZhiBuFragment.newInstance(false);
        }
        try {
            threadId = Integer.valueOf(uri.getQueryParameter("tid"));
            return DangZhiBuFragment.newInstanceWithTid(threadId, false);
        } catch (NumberFormatException e) {
            return DangZhiBuFragment.newInstance(false);
        }
    }

    @Override
    public void setAppTheme() {

    }
}
