/*
 * Opens UploadFileDetailActivity when a forum upload row is tapped. It passes naveToActivity the
 * adapter's context from getForumDetailContext and the task given at construction.
 */
package com.pelmevex.app130937.activity.My.fragment;

import android.view.View;

import com.pelmevex.app130937.activity.My.UploadFileDetailActivity;

import upload.ForumUploadTask;

public class OpenForumTaskListener implements View.OnClickListener {
    public final UploadTaskAdapter adapter;
    public final ForumUploadTask task;

    public OpenForumTaskListener(UploadTaskAdapter adapter, ForumUploadTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        UploadFileDetailActivity.naveToActivity(UploadTaskAdapter.getForumDetailContext(adapter), task);
    }
}
