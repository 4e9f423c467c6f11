/*
 * Hosts an ImageGridFragment over the whole content area of the activity, and closes the activity
 * on Back.
 */
package com.pelmevex.app130937.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * 显示Image列表界面
 *
 */
public class ImageGridActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tag lookup keeps a recreated activity from stacking a second fragment on the one its
		// fragment manager already restored.
		if (getSupportFragmentManager().findFragmentByTag("ImageGridActivity") == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(android.R.id.content, new ImageGridFragment(),
                    "ImageGridActivity");
			ft.commit();
		}

	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
	}

	@Override
	public void onBackPressed() {
		// Back always closes the activity.
		finish();
	}

}
