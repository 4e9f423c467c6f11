package com.pelmevex.app130937.activity.Pai;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/**
 * Minimal screen: the video uploads of the Pai square's upload badge. The first commit tells
 * nothing of it but its start from the square.
 */
public class UploadVideoActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_video);
    }

    @Override
    public void setAppTheme() {
    }
}
