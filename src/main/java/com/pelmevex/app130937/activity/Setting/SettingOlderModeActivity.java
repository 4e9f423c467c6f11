/*
 * Lets the user choose between standard and older display mode, stored under the "is_old_mode"
 * key. While the screen is open the choice is held only in memory: each row click sets oldMode and
 * swaps which arrow is visible. onBackPressed is reached by the back key, a full swipe or the
 * finish row, and compares the choice with the value read at start. Only a changed choice is
 * saved; it also applies a new font scale and relaunches MainTabActivity with a "restart" extra.
 */
package com.pelmevex.app130937.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import config.AppConfig;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.wedgit.slideback.SwipePanel;

public class SettingOlderModeActivity extends BaseActivity {
	public RelativeLayout finishLayout;
	public RelativeLayout standardLayout;
	public RelativeLayout olderLayout;
	public Toolbar toolbar;
	public ImageView standardArrow;
	public ImageView olderArrow;
	/**
	 * Value read from config in init; onBackPressed compares against it, so leaving without a
	 * change writes nothing and does not restart.
	 */
	public boolean initialOldMode = false;
	/**
	 * Current unsaved selection, set by the two row clicks.
	 */
	public boolean oldMode = false;

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_setting_older_mode);

		// 设置滑动返回
		setSlideBack(new SwipePanel.OnFullSwipeListener() {

			@Override
			public void onFullSwipe(SwipePanel swipePanel, int side) {
				// Closes the panel, then goes through onBackPressed so a swipe saves exactly like
				// the back key.
				swipePanel.close(true);
				onBackPressed();
			}
		});

		// Both fields start from the same stored value, false when the key is unset.
		initialOldMode = oldMode = AppConfig.getInstance().getBoolean("is_old_mode", false);
		toolbar = findViewById(R.id.tool_bar);
		finishLayout = findViewById(R.id.rl_finish);
		standardLayout = findViewById(R.id.rl_standard);
		standardArrow = findViewById(R.id.ic_arrow_standard);
		olderLayout = findViewById(R.id.rl_older);
		olderArrow = findViewById(R.id.ic_arrow_older);

		// Exactly one arrow is shown, marking the mode in effect.
		if(oldMode){
			olderArrow.setVisibility(View.VISIBLE);
			standardArrow.setVisibility(View.GONE);
		}else {
			olderArrow.setVisibility(View.GONE);
			standardArrow.setVisibility(View.VISIBLE);
		}

		standardLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				oldMode = false;
				olderArrow.setVisibility(View.GONE);
				standardArrow.setVisibility(View.VISIBLE);
			}
		});

		olderLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				oldMode = true;
				olderArrow.setVisibility(View.VISIBLE);
				standardArrow.setVisibility(View.GONE);
			}
		});

		setSupportActionBar(toolbar);
		toolbar.setContentInsetsAbsolute(0, 0);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		finishLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void setAppTheme() {

	}

	@Override
	public void onBackPressed() {
		// Mode changed: store it, apply the font scale and restart the main screen
		if (initialOldMode != oldMode) {
			AppConfig.getInstance().putBoolean("is_old_mode", oldMode);
			if(oldMode){
				FontScaleUtils.setFontScale(1.48F);
			}else {
				FontScaleUtils.setFontScale(1.0F);
			}
			AppConfig.getInstance().putBoolean("isUserEditFont", true);
			Intent intent = new Intent(mContext, MainTabActivity.class);
			// CLEAR_TOP removes activities above an existing MainTabActivity in the task, so the
			// main screen is brought back rather than stacked again.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("restart", true);
			startActivity(intent);
		}
		// Runs whether or not the mode changed; with no change the screen simply closes.
		finish();
	}
}
