/*
 * Menu of social-relation screens handled by one click listener that dispatches on view id. The
 * back row closes the screen, and the blacklist row opens BlackListActivity. The follow and fans
 * rows both open MyFriendActivity, told apart only by a "toFans" extra set to true for fans.
 */
package com.pelmevex.app130937.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.BlackListActivity;
import com.pelmevex.app130937.activity.My.myFriends.MyFriendActivity;
import com.cyrofen.base.base.BaseActivity;

public class SocialRelationActivity extends BaseActivity implements View.OnClickListener {
	public RelativeLayout finishLayout;
	public LinearLayout followListLayout;
	public LinearLayout fansListLayout;
	public LinearLayout blackListLayout;

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_social_relation);

		finishLayout = findViewById(R.id.rl_finish);
		followListLayout = findViewById(R.id.rl_follow_list);
		fansListLayout = findViewById(R.id.rl_fans_list);
		blackListLayout = findViewById(R.id.rl_black_list);

		finishLayout.setOnClickListener(this);
		followListLayout.setOnClickListener(this);
		fansListLayout.setOnClickListener(this);
		blackListLayout.setOnClickListener(this);
	}

	@Override
	public void setAppTheme() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.rl_finish) {
			finish();
		} else if (id == R.id.rl_follow_list) {
			// Starts without the "toFans" extra, unlike the fans row below.
			startActivity(new Intent(mContext, MyFriendActivity.class));
		} else if (id == R.id.rl_fans_list) {
			Intent intent = new Intent(mContext, MyFriendActivity.class);
			intent.putExtra("toFans", true);
			startActivity(intent);
		} else if (id == R.id.rl_black_list) {
			startActivity(new Intent(mContext, BlackListActivity.class));
		}
	}
}
