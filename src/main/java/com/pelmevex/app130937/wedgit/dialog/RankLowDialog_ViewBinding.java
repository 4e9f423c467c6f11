/*
 * Fills RankLowDialog's three view fields by id and clears them again. The one-argument
 * constructor searches the dialog window's decor view, and each lookup requires a view of the
 * stated type. unbind nulls the target and the fields, so a second call throws
 * IllegalStateException.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class RankLowDialog_ViewBinding implements Unbinder {

    public RankLowDialog target;

    @UiThread
    public RankLowDialog_ViewBinding(RankLowDialog target) {
        // Requires the dialog's window to exist when called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankLowDialog_ViewBinding(RankLowDialog target, View source) {
        this.target = target;

        target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
        target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);


    }

    @CallSuper
    @Override
    public void unbind() {
        RankLowDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_left = null;
        target.btn_right = null;
        target.tv_des = null;
    }
}
