/*
 * Builds a topic screen whose title comes from tag_name and whose two tab fragments, hot and
 * newest, both receive the parsed tag id and share one container. The fragments are added once
 * under the tags tab_hot and tab_new and are found again by tag when the activity is recreated, so
 * switching tabs only changes visibility. showTab chooses which fragment is shown and which tab
 * title is coloured, and it runs first for the tab chosen by the type extra.
 */
package com.pelmevex.app130937.activity.Pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.pai.Pai_Topic_HotFragment;
import com.pelmevex.app130937.fragment.pai.Pai_Topic_NewFragment;

/**
 * A topic (tag) and its pais in two tabs, hot (Pai_Topic_HotFragment) and newest
 * (Pai_Topic_NewFragment). Extras: tag_id, tag_name (the title), type (2 opens the hot tab,
 * as the topic list's tab ids go: 1 newest, 2 hot).
 */
public class PaiTagActivity extends BaseActivity {

    public String tagId;
    public TextView tvTabHot;
    public TextView tvTabNew;
    public Pai_Topic_HotFragment hotFragment;
    public Pai_Topic_NewFragment newFragment;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_tag);
        setSlideBack();
        // Normalised through toInt, so a missing or non-numeric id becomes "0" and " 15" becomes
        // "15".
        tagId = String.valueOf(toInt(getIntent().getStringExtra("tag_id")));
        // Empty or literal "null" names use the default title; any other name is shown wrapped in
        // # marks, such as "#travel#".
        String tagName = getIntent().getStringExtra("tag_name");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(tagName) || "null".equals(tagName)
                ? getString(R.string.nav_tag_detail_title) : "#" + tagName + "#");
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTabHot = findViewById(R.id.tv_tab_hot);
        tvTabNew = findViewById(R.id.tv_tab_new);
        hotFragment = (Pai_Topic_HotFragment) getSupportFragmentManager().findFragmentByTag("tab_hot");
        newFragment = (Pai_Topic_NewFragment) getSupportFragmentManager().findFragmentByTag("tab_new");
        // If either fragment is missing, both are created anew and added together. commitNow makes
        // them exist before showTab shows or hides them.
        if (hotFragment == null || newFragment == null) {
            hotFragment = Pai_Topic_HotFragment.newInstance(tagId);
            newFragment = Pai_Topic_NewFragment.newInstance(tagId);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, hotFragment, "tab_hot")
                    .add(R.id.fl_container, newFragment, "tab_new")
                    .commitNow();
        }
        tvTabHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(true);
            }
        });
        tvTabNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(false);
            }
        });
        // Any type other than 2, including none, opens the newest tab.
        showTab(toInt(getIntent().getStringExtra("type")) == 2);
    }

    /** Shows one tab's page and marks its title. */
    public void showTab(boolean hot) {
        Fragment shown = hot ? hotFragment : newFragment;
        Fragment hidden = hot ? newFragment : hotFragment;
        // commitNow applies the show and hide at once; setUserVisibleHint then tells each fragment
        // whether it is the one in view.
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commitNow();
        shown.setUserVisibleHint(true);
        hidden.setUserVisibleHint(false);
        tvTabHot.setTextColor(ContextCompat.getColor(this, hot ? R.color.colorPrimary : R.color.color_333333));
        tvTabNew.setTextColor(ContextCompat.getColor(this, hot ? R.color.color_333333 : R.color.colorPrimary));
    }

    /** Called by its topic tabs when their load ends; this screen shows no refresh indicator. */
    public void setRefeshing(boolean refreshing) {
    }

    /**
     * Same lenient parse as the detail screen: it trims the value and gives 0 for null, empty or
     * non-numeric input.
     */
    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
