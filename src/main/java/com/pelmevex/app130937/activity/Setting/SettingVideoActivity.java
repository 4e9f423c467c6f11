/*
 * Shows one toggle for the "wifi_video" setting. On open, restoreToggleState sets the toggle from
 * config, off when unset. Each toggle change writes the new value straight back and posts an
 * AutoPlayVideoEvent on the app bus so other parts can react. There is no save step; changes take
 * effect at once and leaving only finishes the screen.
 */
package com.pelmevex.app130937.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import config.AppConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.ToggleButton;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.event.pai.AutoPlayVideoEvent;

public class SettingVideoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.setting_video_togglebutton)
    ToggleButton btn_video;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_video);
        // Must follow setContentView so the annotated views exist to be bound.
        ButterKnife.bind(this);
        setSlideBack();
        setupToolbar();
        initListener();
        restoreToggleState();
    }

    @Override
    public void setAppTheme() {

    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        btn_video.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean isToggleOn) {
                // Stored before the event is posted, so a subscriber that reads config sees the
                // new value.
                AppConfig.getInstance().putBoolean("wifi_video", isToggleOn);
                AutoPlayVideoEvent event = new AutoPlayVideoEvent();
                event.setAutoPlay(isToggleOn);
                MyApplication.getBus().post(event);
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void restoreToggleState() {
        // A missing key counts as off.
        boolean isAutoVideo = AppConfig.getInstance().getBoolean("wifi_video", false);
        if (isAutoVideo) {
            btn_video.setToggle(true);
        } else {
            btn_video.setToggle(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_finish) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
