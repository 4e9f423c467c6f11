package com.pelmevex.app130937.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.alibaba.fastjson.JSON;
import com.cyrofen.base.base.BaseActivity;

import upload.UploadTask;

/**
 * Minimal screen: the app's screen map names it. It holds only what present code calls.
 */
public class UploadFileDetailActivity extends BaseActivity {

    /** Opens the detail of an upload task (a pai post's or a forum post's). */
    public static void naveToActivity(Context context, UploadTask task) {
        Intent intent = new Intent(context, UploadFileDetailActivity.class);
        intent.putExtra("task", JSON.toJSONString(task));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
