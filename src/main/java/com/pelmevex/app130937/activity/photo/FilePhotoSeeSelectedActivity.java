package com.pelmevex.app130937.activity.photo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.MultiTouchViewPager;

/**
 * The preview of photos picked from files, as its binding lays it out: the title bar with back
 * and confirm, the photos' pager and the row that selects the one shown. The first commit tells
 * nothing of which photos it is handed, so the pager starts empty.
 */
public class FilePhotoSeeSelectedActivity extends BaseActivity {

    Toolbar toolbar;
    RelativeLayout rl_finish;
    Button btn_commit;
    MultiTouchViewPager viewpager;
    TextView tv_current_select;
    RelativeLayout rel_select;
    CheckBox cb_seclect;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_file_photo_see_selected);
        ButterKnife.bind(this);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
