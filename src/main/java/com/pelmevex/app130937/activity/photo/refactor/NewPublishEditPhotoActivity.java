package com.pelmevex.app130937.activity.photo.refactor;

import android.os.Bundle;
import com.cyrofen.base.base.BaseActivity;

/**
 * Minimal screen: the app's screen map names it. It holds only what present code calls.
 */
public class NewPublishEditPhotoActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
