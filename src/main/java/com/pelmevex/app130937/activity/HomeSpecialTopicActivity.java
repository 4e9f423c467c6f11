package com.pelmevex.app130937.activity;

import android.os.Bundle;
import com.cyrofen.base.base.BaseActivity;

/**
 * Minimal screen: the app's screen map names it. It holds only what present code calls.
 */
public class HomeSpecialTopicActivity extends BaseActivity {

    /** Set when the app comes back from the background and the start ad is due again. */
    public static boolean needShowFullAd = false;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
