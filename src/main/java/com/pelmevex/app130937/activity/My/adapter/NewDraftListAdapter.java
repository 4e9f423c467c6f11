/*
 * Binds each draft row from its entity. A row with a saved draft shows the draft's title, content
 * and board name, and a tap opens the publish screen with that draft. A row without one shows the
 * publish-failed text.
 */
package com.pelmevex.app130937.activity.My.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyrofen.base.BaseView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.MyDraftActivity;
import com.pelmevex.app130937.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app130937.newforum.activity.NewForumPublishActivity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.List;

/**
 * The failed drafts: a draft kept on this device shows its title, text and board, and opens the
 * publish page again with it; a publish the server refused shows as failed.
 */
public class NewDraftListAdapter extends BaseQuickAdapter<NewDraftDelegateEntity, BaseView> {
    private final MyDraftActivity activity;

    public NewDraftListAdapter(MyDraftActivity activity, List<NewDraftDelegateEntity> data) {
        super(R.layout.item_my_draft, data);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseView helper, NewDraftDelegateEntity item) {
        final NewDraftEntity draft = item.getDraftEntity();
        TextView title = helper.getView(R.id.tv_title);
        TextView content = helper.getView(R.id.tv_content);
        TextView forum = helper.getView(R.id.tv_forum);
        // Clears the texts and the click listener, because a recycled row could otherwise keep the
        // previous draft's text and still open that draft.
        if (draft == null) {
            title.setText(R.string.my_draft_publish_failed);
            content.setText("");
            forum.setText("");
            helper.itemView.setOnClickListener(null);
            return;
        }
        // A null or empty title falls back to the no-title string; content and board are shown as
        // stored.
        title.setText(TextUtils.isEmpty(draft.getTitle()) ? activity.getString(R.string.my_draft_no_title) : draft.getTitle());
        content.setText(draft.getContent());
        forum.setText(draft.getForumName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewForumPublishActivity.navToActivityFromDraft(activity, draft);
            }
        });
    }
}
