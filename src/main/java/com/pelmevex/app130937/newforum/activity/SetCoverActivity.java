/*
 * Opens a screen of cover choices for a post. navToActivity parks the pictures, title and listener
 * in static fields before starting the activity, because the Intent carries no extras. init reads
 * those fields and builds one option row for no cover, then one row per picture. A tap on a row
 * hands that row's list and type to the listener and closes the screen.
 */
package com.pelmevex.app130937.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.pelmevex.app130937.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chooses the post's cover among the pictures of all its modules: one picture (cover type 1), or no
 * cover (type -1, no pictures).
 */
public class SetCoverActivity extends BaseActivity {
    public static final int COVER_NONE = -1;
    public static final int COVER_ONE_PICTURE = 1;

    /** Told the chosen cover pictures and the cover type. */
    public interface OnCoverSetListener {
        void onCoverSet(List<CommonAttachEntity> attaches, int type);
    }

    private static List<CommonAttachEntity> attaches;
    private static String title;
    private static OnCoverSetListener listener;

    /**
     * Each call replaces the values that any earlier call stored in the shared static fields.
     */
    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, OnCoverSetListener listener) {
        SetCoverActivity.attaches = attaches;
        SetCoverActivity.title = title;
        SetCoverActivity.listener = listener;
        context.startActivity(new Intent(context, SetCoverActivity.class));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_option_list);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        LinearLayout options = findViewById(R.id.ll_options);
        // The no-cover option always comes first with an empty list and type -1, so the option for
        // picture i sits at row i + 1.
        addOption(options, "不设封面", new ArrayList<CommonAttachEntity>(), COVER_NONE);
        for (int i = 0; i < attaches.size(); i++) {
            // Each picture option gets its own one-element list holding attaches.get(i). The label
            // counts from 1, so the third picture (i = 2) is labelled with 3.
            addOption(options, "第" + (i + 1) + "张图作封面", new ArrayList<>(Collections.singletonList(attaches.get(i))), COVER_ONE_PICTURE);
        }
    }

    private void addOption(LinearLayout options, String text, final List<CommonAttachEntity> cover, final int type) {
        TextView option = (TextView) getLayoutInflater().inflate(R.layout.item_forum_option, options, false);
        option.setText(text);
        option.setOnClickListener(v -> {
            // finish comes after the callback, so the listener runs while this screen is still
            // open.
            listener.onCoverSet(cover, type);
            finish();
        });
        options.addView(option);
    }
}
