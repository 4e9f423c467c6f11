/*
 * Collects a module's text in a one-field form. navToActivity stores the module and the listener
 * in static fields and then starts the activity. init reads them back, so navToActivity must run
 * first. On 完成 the text is written into that same module object and the listener receives it;
 * nothing comes back through an Intent result.
 */
package com.pelmevex.app130937.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.pelmevex.app130937.R;

/** Sets up an attachment module (the text its row shows); 完成 hands the module back. */
public class AccessorySelectActivity extends BaseActivity {
    private static ForumItemEntity item;
    private static GetDataListener<ForumItemEntity> listener;

    public static void navToActivity(Context context, boolean isEdit, ForumItemEntity item, GetDataListener<ForumItemEntity> listener) {
        // When editing, the caller's own module is reused and changed in place; otherwise a new
        // one is made. Both get type 2, so an edited module is retyped too.
        AccessorySelectActivity.item = isEdit ? item : new ForumItemEntity();
        AccessorySelectActivity.item.setType(2);
        AccessorySelectActivity.listener = listener;
        context.startActivity(new Intent(context, AccessorySelectActivity.class));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_module_edit);
        final EditText content = findViewById(R.id.et_content);
        content.setText(item.content);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            item.content = content.getText().toString();
            listener.getData(item);
            finish();
        });
    }
}
