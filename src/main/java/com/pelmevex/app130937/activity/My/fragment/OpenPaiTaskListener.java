/*
 * Opens UploadFileDetailActivity when a Pai upload row is tapped. It passes naveToActivity the
 * adapter's context from getPaiDetailContext and the PaiPublishTask given at construction.
 */
package com.pelmevex.app130937.activity.My.fragment;

import android.view.View;

import com.pelmevex.app130937.activity.My.UploadFileDetailActivity;
import com.pelmevex.app130937.entity.pai.PaiPublishTask;

public class OpenPaiTaskListener implements View.OnClickListener {
    public final UploadTaskAdapter adapter;
    public final PaiPublishTask task;

    public OpenPaiTaskListener(UploadTaskAdapter adapter, PaiPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        UploadFileDetailActivity.naveToActivity(UploadTaskAdapter.getPaiDetailContext(adapter), task);
    }
}
