package com.pelmevex.app130937.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.alibaba.fastjson.JSON;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.entity.pai.PaiPublishTask;

/**
 * Minimal screen: the app's screen map names it; its own issue brings its whole job. It holds only
 * what present code calls.
 */
public class UploadFileDetailActivity extends BaseActivity {

    /** Opens the detail of an upload task of a pai post. */
    public static void naveToActivity(Context context, PaiPublishTask task) {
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
