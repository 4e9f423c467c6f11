package com.pelmevex.app130937.activity.photo;

import android.app.Activity;
import android.os.Bundle;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.activity.photo.refactor.NewPhotoActivity;

import java.util.List;

/**
 * The forum's photo picker: the picker grid of NewPhotoActivity, starting from the pictures already
 * in MyApplication's selection (getmSeletedImg) and leaving the picked ones there. PHOTO_NUM is the
 * most it may hold (9 when not given).
 */
public class PhotoActivity extends NewPhotoActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        picked.addAll(MyApplication.getmSeletedImg());
        super.init(savedInstanceState);
    }

    @Override
    protected int maxCount() {
        return getIntent().getIntExtra("PHOTO_NUM", 9);
    }

    @Override
    protected void onPicked(List<String> paths) {
        MyApplication.getmSeletedImg().clear();
        MyApplication.getmSeletedImg().addAll(paths);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
