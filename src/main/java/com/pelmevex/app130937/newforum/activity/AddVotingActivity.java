/*
 * Collects a vote module's title in the shared one-field form. The nested Instance.navToActivity
 * stores the module and listener in the activity's static fields before starting it, and init
 * reads them back, so the calls must come in that order. 完成 writes the title into the module
 * object and passes that same object to the listener.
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

/** Sets up a vote module (its title, which its row shows); 完成 hands the module back. */
public class AddVotingActivity extends BaseActivity {
    private static ForumItemEntity item;
    private static GetDataListener<ForumItemEntity> listener;

    public static class Instance {
        public static void navToActivity(Context context, boolean isEdit, boolean fromPai, ForumItemEntity item,
                                         GetDataListener<ForumItemEntity> listener) {
            // Editing reuses the caller's module, so its title changes in place; otherwise a new
            // module is made. Both are given type 3.
            AddVotingActivity.item = isEdit ? item : new ForumItemEntity();
            AddVotingActivity.item.setType(3);
            AddVotingActivity.listener = listener;
            context.startActivity(new Intent(context, AddVotingActivity.class));
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_module_edit);
        final EditText content = findViewById(R.id.et_content);
        content.setText(item.title);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            item.title = content.getText().toString();
            listener.getData(item);
            finish();
        });
    }
}
