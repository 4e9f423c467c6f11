/*
 * Offers the visibility ranges from the shared publish configuration as a list of rows.
 * navToActivity stores the current range and the listener statically before the activity starts.
 * init then marks the row whose type equals that range. Tapping a row sends only that range's type
 * string back and closes the screen.
 */
package com.pelmevex.app130937.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.entity.forum.newforum.ShowRangeBean;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.newforum.utils.ForumPublishDataManager;

/**
 * Chooses who may see the post, among the ranges the forum's publish configuration offers; the
 * range in force is marked, and the chosen range's type goes back.
 */
public class ChooseWatchLimitsActivity extends BaseActivity {
    private static String showRange;
    private static GetDataListener<String> listener;

    public static void navToActivity(Context context, String showRange, GetDataListener<String> listener) {
        ChooseWatchLimitsActivity.showRange = showRange;
        ChooseWatchLimitsActivity.listener = listener;
        context.startActivity(new Intent(context, ChooseWatchLimitsActivity.class));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_option_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.forum_watch_limit_title);
        LinearLayout options = findViewById(R.id.ll_options);
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        // Without a loaded configuration or range list, the screen shows only its title and no
        // rows.
        if (config == null || config.show_range == null) {
            return;
        }
        for (final ShowRangeBean range : config.show_range) {
            TextView option = (TextView) getLayoutInflater().inflate(R.layout.item_forum_option, options, false);
            option.setText(range.name);
            // Rows are compared by type string. For example, with types "0", "1" and "2" and
            // showRange "1", only the second row is selected; with showRange null, equals is false
            // and no row is marked.
            option.setSelected(range.type.equals(showRange));
            option.setOnClickListener(v -> {
                // Each loop pass has its own final range, so each row's listener sends its own
                // type.
                listener.getData(range.type);
                finish();
            });
            options.addView(option);
        }
    }
}
