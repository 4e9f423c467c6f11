/*
 * Shows a menu of the user's interaction records and sends each tapped row to its own screen. init
 * inflates the layout, looks up the back row and five record rows, and registers this activity as
 * the click listener for all six. onClick then dispatches on the view id: the back row finishes
 * the activity, and each other row starts one target activity built from the inherited mContext.
 */
package com.pelmevex.app130937.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app130937.activity.Chat.MessageLikeActivity;
import com.pelmevex.app130937.activity.My.MyCollectionActivity;
import com.pelmevex.app130937.activity.My.myforums.MyForumActivity;
import com.pelmevex.app130937.activity.ViewHistoryActivity;
import com.cyrofen.base.base.BaseActivity;

public class ContentInteractionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Row views found in init; they stay null until init has run.
     */
    public RelativeLayout rlFinish;
    public LinearLayout rlPublishRecord;
    public LinearLayout rlViewHistory;
    public LinearLayout rlCommentRecord;
    public LinearLayout rlLikeRecord;
    public LinearLayout rlCollectRecord;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_content_interaction);
        rlFinish = findViewById(R.id.rl_finish);
        rlPublishRecord = findViewById(R.id.rl_publish_record);
        rlViewHistory = findViewById(R.id.rl_view_history);
        rlCommentRecord = findViewById(R.id.rl_comment_record);
        rlLikeRecord = findViewById(R.id.rl_like_record);
        rlCollectRecord = findViewById(R.id.rl_collect_record);

        // All six rows share this one listener, so onClick must tell them apart by id; a new row
        // needs both a registration here and a branch in onClick.
        rlFinish.setOnClickListener(this);
        rlPublishRecord.setOnClickListener(this);
        rlViewHistory.setOnClickListener(this);
        rlCommentRecord.setOnClickListener(this);
        rlLikeRecord.setOnClickListener(this);
        rlCollectRecord.setOnClickListener(this);
    }

    /**
     * Overridden with an empty body, so this screen adds no theme handling of its own.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // Ids that match no branch fall through and are ignored.
        if (viewId == R.id.rl_finish) {
            finish();
        } else if (viewId == R.id.rl_publish_record) {
            // The target is started on top of this screen without finishing it, so back returns
            // here.
            startActivity(new Intent(mContext, MyForumActivity.class));
        } else if (viewId == R.id.rl_view_history) {
            startActivity(new Intent(mContext, ViewHistoryActivity.class));
        } else if (viewId == R.id.rl_comment_record) {
            startActivity(new Intent(mContext, MessageCommentNoticeActivity.class));
        } else if (viewId == R.id.rl_like_record) {
            startActivity(new Intent(mContext, MessageLikeActivity.class));
        } else if (viewId == R.id.rl_collect_record) {
            startActivity(new Intent(mContext, MyCollectionActivity.class));
        }
    }
}
