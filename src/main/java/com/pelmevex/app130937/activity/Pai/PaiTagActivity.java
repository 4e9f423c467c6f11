package com.pelmevex.app130937.activity.Pai;

import android.os.Bundle;
import com.cyrofen.base.base.BaseActivity;

/**
 * Minimal screen: the app's screen map names it; its own issue brings its whole job. It holds only
 * what present code calls.
 */
public class PaiTagActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    /** Called by its topic tabs when their load ends; this minimal screen shows no refresh indicator. */
    public void setRefeshing(boolean refreshing) {
    }
}
