/*
 * ButterKnife binding for MyPrivateMsgHistoryActivity: the constructor looks up the activity's
 * five views in source by id, checks their types and stores them in its package-visible fields;
 * unbind nulls them so the activity no longer holds the views.
 */
package com.pelmevex.app130937.activity.My.privateMessage;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class MyPrivateMsgHistoryActivity_ViewBinding<T extends MyPrivateMsgHistoryActivity> implements Unbinder {
    protected T target;

    public MyPrivateMsgHistoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        // The recyclerView and swiperefreshlayout fields bind to ids with a msg_history_ prefix;
        // findRequiredViewAsType throws, naming the field, if an id is missing or has another
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.msg_history_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.msg_history_title = Utils.findRequiredViewAsType(source, R.id.msg_history_title, "field 'msg_history_title'", TextView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.msg_history_swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.msg_history_btn_tochat = Utils.findRequiredViewAsType(source, R.id.msg_history_btn_tochat, "field 'msg_history_btn_tochat'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice is an error: the first call clears target, so the second throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl_finish = null;
        target.recyclerView = null;
        target.msg_history_title = null;
        target.swiperefreshlayout = null;
        target.msg_history_btn_tochat = null;

        this.target = null;
    }
}
