/*
 * Lets the user name a topic by typing it: navToActivity parks the caller's callback in a static
 * field and then starts the screen, and init wires the cancel, clear and keyboard-action handlers.
 * A typed title goes back to the caller through that callback as a new topic entity that holds
 * only the title, and then the screen closes.
 */
package com.pelmevex.app130937.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;
import com.pelmevex.app130937.R;

/**
 * Chooses the topic a post names: the topic typed in the search box is handed back when the
 * keyboard's search key is pressed; 取消 closes without one.
 */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {
    /**
     * Set by navToActivity just before the start, and read by the keyboard handler in init, so the
     * screen is opened through that method.
     */
    private static GetDataListener<InfoFlowTopicEntity> listener;

    TextView tv_cancle;
    Toolbar toolbar;
    SwipeRefreshLayout swiperefreshlayout;
    RecyclerView recyclerView;
    EditText et_searchornewtopic;
    ImageView imv_clear;

    public static void navToActivity(Context context, GetDataListener<InfoFlowTopicEntity> listener) {
        Pai_Publish_ChooseTopicActivity.listener = listener;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_publish_choose_topic);
        ButterKnife.bind(this);
        tv_cancle.setOnClickListener(v -> finish());
        imv_clear.setOnClickListener(v -> et_searchornewtopic.setText(""));
        et_searchornewtopic.setOnEditorActionListener((v, actionId, event) -> {
            String title = et_searchornewtopic.getText().toString().trim();
            // Any other action, or a title that is blank after trimming ("  " becomes ""), returns
            // false, so the action is not consumed and nothing is sent.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || title.isEmpty()) {
                return false;
            }
            InfoFlowTopicEntity topic = new InfoFlowTopicEntity();
            topic.setTitle(title);
            // The callback runs before finish, so the caller has the topic by the time this screen
            // goes away.
            listener.getData(topic);
            finish();
            return true;
        });
    }
}
