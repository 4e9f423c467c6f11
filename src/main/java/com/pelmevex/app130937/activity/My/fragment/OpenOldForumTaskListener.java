/*
 * Opens UploadFileDetailActivity when an old-forum upload row is tapped. It passes naveToActivity
 * the adapter's context from getOldForumDetailContext and the OldPublishForumTask given at
 * construction.
 */
package com.pelmevex.app130937.activity.My.fragment;

import android.view.View;

import com.pelmevex.app130937.activity.My.UploadFileDetailActivity;
import com.pelmevex.app130937.entity.forum.OldPublishForumTask;

public class OpenOldForumTaskListener implements View.OnClickListener {
    public final UploadTaskAdapter adapter;
    public final OldPublishForumTask task;

    public OpenOldForumTaskListener(UploadTaskAdapter adapter, OldPublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        UploadFileDetailActivity.naveToActivity(UploadTaskAdapter.getOldForumDetailContext(adapter), task);
    }
}
