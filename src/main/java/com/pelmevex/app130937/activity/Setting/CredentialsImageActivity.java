/*
 * Shows the credential images held by BaseSettingUtils in a list with no refresh or paging.
 * naveToActivity opens the screen. init reads the image URL list, wires the back button and title,
 * and then hands that same list to a CredentialsImageAdapter. Through the adapter,
 * ImageClickListener reads imageUrls back from this activity to build its preview.
 */
package com.pelmevex.app130937.activity.Setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import listener.NoDoubleClickListener;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.ActivityLauncher;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

import java.util.List;

public class CredentialsImageActivity extends BaseActivity {
    public PullRefreshRecycleView recyclerView;
    /**
     * Shared list: ImageClickListener looks up the tapped URL's index in it, so it must be the
     * list the adapter displays.
     */
    public List<String> imageUrls;

    public static void naveToActivity(Context context) {
        ActivityLauncher.launch(context, CredentialsImageActivity.class);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credentials_image);
        ImageView iv_back = findViewById(R.id.iv_back);

        // Read before the adapter is created below, because the adapter receives this list.
        imageUrls = BaseSettingUtils.getInstance().getCredentialsImages();
        recyclerView = findViewById(R.id.recyclerView);


        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CredentialsImageActivity.this.onBackPressed();
            }
        });

        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("相关许可证");

        // Pull-to-refresh and load-more are both turned off because the whole list is supplied at
        // once from settings.
        recyclerView.setPullRefreshEnabled(false).setLoadMoreEnabled(false).setAdapter(new CredentialsImageAdapter(this, R.layout.item_image_for_renzhegn, imageUrls));
        recyclerView.setmPageSize(999);
    }

    @Override
    public void setAppTheme() {

    }
}
