/*
 * Creates a chat group from a name and an introduction. The header shows the now and max extras
 * through chat_group_count, each 0 when absent. create requires a non-empty trimmed name, then
 * calls ChatGroupApi.createGroup with the name, an empty second argument and the trimmed
 * introduction. Success shows a toast and closes the screen.
 */
package com.pelmevex.app130937.activity.Chat;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.R;

import app.api.ChatGroupApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Creates a chat group (NewGroupRoute opens it with extras limit, max and now: the groups the user
 * may create and has created): its name and introduction go to ChatGroupApi.createGroup.
 */
public class NewGroupActivity extends AppCompatActivity {
    public EditText nameView;
    public EditText descView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.chat_new_group);
        setContentView(R.layout.activity_new_group);
        ((TextView) findViewById(R.id.tv_group_count)).setText(getString(R.string.chat_group_count,
                getIntent().getIntExtra("now", 0), getIntent().getIntExtra("max", 0)));
        // Format arguments go in the order now, then max: now 2 and max 5 fill the string's two
        // slots with 2 and 5.
        nameView = findViewById(R.id.et_group_name);
        descView = findViewById(R.id.et_group_desc);
        findViewById(R.id.tv_group_create).setOnClickListener(v -> create());
    }

    private void create() {
        // Trimmed, so a name of only spaces counts as empty and is rejected with the name-hint
        // toast.
        String name = nameView.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.chat_group_name_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance().create(ChatGroupApi.class)
                .createGroup(name, "", descView.getText().toString().trim())
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> response) {
                        Toast.makeText(NewGroupActivity.this, R.string.chat_group_created, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    // Other return codes and failures show nothing and keep the screen open with
                    // the typed values, so the create button can be pressed again.
                    @Override
                    public void onOtherRet(BaseEntity<Void> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
