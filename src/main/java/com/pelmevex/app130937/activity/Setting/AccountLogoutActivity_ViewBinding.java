/*
 * Binds the four @BindView fields of AccountLogoutActivity to views found by id, and clears them
 * again. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * fails with the quoted field description when an id is missing or its view has the wrong type.
 * unbind nulls target before clearing, so a second call throws IllegalStateException.
 */
package com.pelmevex.app130937.activity.Setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class AccountLogoutActivity_ViewBinding implements Unbinder {
    public AccountLogoutActivity target;

    @UiThread
    public AccountLogoutActivity_ViewBinding(AccountLogoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountLogoutActivity_ViewBinding(AccountLogoutActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_logout, "field 'toolbar'", Toolbar.class);
        target.conTv = Utils.findRequiredViewAsType(source, R.id.tv_con, "field 'conTv'", TextView.class);
        target.checkIv = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'checkIv'", ImageView.class);
        target.btn_logout = Utils.findRequiredViewAsType(source, R.id.applyBtn_logout, "field 'btn_logout'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountLogoutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once unbound.
        target.toolbar = null;
        target.conTv = null;
        target.checkIv = null;
        target.btn_logout = null;
    }
}
