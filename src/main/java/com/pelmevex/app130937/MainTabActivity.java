package com.pelmevex.app130937;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.ThemeUtils;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.base.BaseHomeFragment;
import com.pelmevex.app130937.wedgit.ModuleFragmentFactory;

import java.util.ArrayList;
import java.util.List;

import app.deeplink.MiniProgramHandler;
import config.AppConfig;
import config.AppState;

/**
 * The main screen: one bottom tab per module of the layout config, each showing the fragment that
 * ModuleFragmentFactory makes for it. Extras: "restart" rebuilds the tabs (after a config, font or
 * theme change; "new_mode" is the dark-theme mode to apply), "should_login" opens the login
 * screen on top, "account_removed" tells that the account was removed. A login conflict (the
 * account signed in elsewhere) is handled here once: the flag is cleared, the user told and sent
 * to the login screen. A mini program link kept while the start screen was up (MiniProgramHandler)
 * is launched once when this screen shows.
 */
public class MainTabActivity extends BaseActivity {
    /** The number of emoji tabs the reply panel shows (more than one shows the tab bar). */
    public static int EMOJI_TAB_CONTENT = 1;

    private LinearLayout tabBar;
    private final List<TextView> tabViews = new ArrayList<>();
    private final List<BaseHomeFragment> fragments = new ArrayList<>();
    private int currentTab = -1;

    @Override
    public void setAppTheme() {
        setIsShowLoadingView(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        tabBar = findViewById(R.id.ll_main_tabs);
        buildTabs();
        handleExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("restart", false)) {
            if (intent.hasExtra("new_mode")) {
                // the dark-theme setting's choice; the night mode change recreates the screen
                ThemeUtils.setDarkMode(intent.getIntExtra("new_mode", ThemeUtils.getDarkMode()));
            }
            buildTabs();
        }
        handleExtras(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.getInstance().getBoolean("gominiprogram", false)) {
            AppConfig.getInstance().remove("gominiprogram");
            new MiniProgramHandler().parseMiniProgram(Uri.parse(AppConfig.getInstance().getString("miniprogram", "")));
            AppConfig.getInstance().remove("miniprogram");
        }
    }

    private void handleExtras(Intent intent) {
        if (AppState.isConflict()) {
            AppState.setConflict(false);
            Toast.makeText(this, R.string.main_tab_conflict, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
        } else if (intent.getBooleanExtra("should_login", false)) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        if (intent.getBooleanExtra("account_removed", false)) {
            Toast.makeText(this, R.string.main_tab_account_removed, Toast.LENGTH_LONG).show();
        }
    }

    /** Makes a tab for each module; a module without a page (publish) gets no tab. */
    private void buildTabs() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment old : getSupportFragmentManager().getFragments()) {
            transaction.remove(old);
        }
        tabBar.removeAllViews();
        tabViews.clear();
        fragments.clear();
        currentTab = -1;
        List<Module> modules = ConfigProvider.getInstance(this).getConfig().getLayout_setting().getModules();
        for (int position = 0; position < modules.size(); position++) {
            BaseHomeFragment fragment = ModuleFragmentFactory.createFragment(this, position);
            if (fragment == null) {
                continue;
            }
            fragments.add(fragment);
            transaction.add(R.id.fl_main_content, fragment, "tab" + position).hide(fragment);
            TextView tab = new TextView(this);
            tab.setText(modules.get(position).getTab_name());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColor(R.color.start_tab_normal));
            final int index = tabViews.size();
            tab.setOnClickListener(v -> selectTab(index));
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tab);
        }
        transaction.commitNow();
        tabBar.setVisibility(tabViews.size() > 1 ? View.VISIBLE : View.GONE);
        selectTab(0);
    }

    /** Shows the tab at index (0 is the first tab); an index out of range changes nothing. */
    public void selectTab(int index) {
        if (index < 0 || index >= fragments.size() || index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments.get(currentTab));
            tabViews.get(currentTab).setTextColor(getResources().getColor(R.color.start_tab_normal));
        }
        transaction.show(fragments.get(index)).commitNow();
        // A tab page loads lazily: the first visible hint after its creation loads it.
        if (currentTab >= 0) {
            fragments.get(currentTab).setUserVisibleHint(false);
        }
        fragments.get(index).setUserVisibleHint(true);
        tabViews.get(index).setTextColor(getResources().getColor(R.color.start_tab_selected));
        currentTab = index;
        setTitle(tabViews.get(index).getText());
    }

}
