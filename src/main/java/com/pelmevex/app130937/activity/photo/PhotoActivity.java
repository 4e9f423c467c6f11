package com.pelmevex.app130937.activity.photo;

import android.app.Activity;
import android.os.Bundle;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.activity.photo.refactor.NewPhotoActivity;

import java.util.List;

/**
 * The forum's photo picker: the picker grid of NewPhotoActivity, starting from the pictures already
 * in MyApplication's selection (getmSeletedImg) and leaving the picked ones there. PHOTO_NUM is the
 * most it may hold (9 when not given); the result names the paragraph that asked (ADD_POSITION) as
 * BACK_POSITION.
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
        // the forum reply's paragraph that asked (ADD_POSITION) hears which one it was
        setResult(Activity.RESULT_OK, new android.content.Intent().putExtra("BACK_POSITION", getIntent().getIntExtra("ADD_POSITION", -1)));
        finish();
    }
}
