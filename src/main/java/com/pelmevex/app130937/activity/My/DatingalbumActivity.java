package com.pelmevex.app130937.activity.My;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.adapter.HorizontalPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A dating album: the photos of the "data" extra (as DatingPhotoActivity hands them on) in a grid.
 * Minimal screen: the first commit tells nothing more of it than those extras (showMenu, canDrag,
 * canSelect, isAllVisible, isMySelf).
 */
public class DatingalbumActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_friend_photo);
        setSlideBack();
        List<PhotoInfoEntity> photos = new ArrayList<>();
        List<PhotoInfoEntity> data = (List<PhotoInfoEntity>) getIntent().getSerializableExtra("data");
        if (data != null) {
            photos.addAll(data);
        }
        RecyclerView content = findViewById(R.id.rv_content);
        content.setLayoutManager(new GridLayoutManager(this, 3));
        content.setAdapter(new HorizontalPhotoAdapter(this, photos));
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
