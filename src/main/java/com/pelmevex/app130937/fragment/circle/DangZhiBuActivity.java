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

        // With no data Uri, the fragment field is not reassigned before loadRootFragment.
        Uri uri = getIntent().getData();

        if (uri != null) {
            // A missing or empty tid opens the fragment without a thread. Otherwise tid must be a
            // decimal int, or Integer.valueOf throws NumberFormatException.
            if (StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                threadId = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstanceWithTid(threadId, false);
            }
        }


        loadRootFragment(R.id.fl_container, fragment);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Each new intent with data builds a fresh fragment and passes it to loadRootFragment
        // again.
        Uri uri = intent.getData();

        if (uri != null) {
            if (StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                threadId = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstanceWithTid(threadId, false);
            }
        }


        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void setAppTheme() {

    }
}
