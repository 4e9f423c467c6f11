/*
 * Connects the fragment's pull-refresh list field to its view and later releases it. The
 * constructor finds pull_recyclerView in the source view, failing if it is absent or of the wrong
 * type. unbind nulls the field.
 */
package com.pelmevex.app130937.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public class PublishFailDraftFragment_ViewBinding implements Unbinder {
    public PublishFailDraftFragment target;

    @UiThread
    public PublishFailDraftFragment_ViewBinding(PublishFailDraftFragment target, View source) {
        this.target = target;


        target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PublishFailDraftFragment target = this.target;
        // Because the next line nulls target, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.pullRecyclerView = null;

    }
}
