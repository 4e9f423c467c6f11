/*
 * Edits a text module's plain text in the shared one-field form. navToActivity stores the caller's
 * module and listener statically, and init reads them, so navToActivity must be called first. The
 * module is not copied: 完成 overwrites its fields and hands the same object back.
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

/** Edits the text of a text-and-image module; 完成 hands the module back with the new text. */
public class ForumDetailEditActivity extends BaseActivity {
    private static ForumItemEntity item;
    private static GetDataListener<ForumItemEntity> listener;

    public static void navToActivity(Context context, ForumItemEntity item, GetDataListener<ForumItemEntity> listener) {
        ForumDetailEditActivity.item = item;
        ForumDetailEditActivity.listener = listener;
        context.startActivity(new Intent(context, ForumDetailEditActivity.class));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_module_edit);
        final EditText content = findViewById(R.id.et_content);
        content.setText(item.contentWithOutHtml);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            item.contentWithOutHtml = content.getText().toString();
            // content is set to the same plain text, so whatever content held before, markup
            // included, is replaced.
            item.content = item.contentWithOutHtml;
            listener.getData(item);
            finish();
        });
    }
}
