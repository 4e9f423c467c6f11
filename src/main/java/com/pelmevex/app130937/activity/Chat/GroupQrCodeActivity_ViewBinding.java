/*
 * Assigns the activity's ButterKnife-annotated view fields from views looked up by id, and clears
 * them again on unbind. ButterKnife.bind(activity) creates this binding. The one-argument
 * constructor searches the window's decor view, which contains everything set by setContentView.
 */
package com.pelmevex.app130937.activity.Chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.pelmevex.app130937.R;

public class GroupQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value afterwards marks the binding as cleared.
     */
    public GroupQrCodeActivity target;

    @UiThread
    public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target, View source) {
        this.target = target;
        // Each lookup finds the view by id under source and casts it to the field's type. The
        // quoted field name labels the error raised when a required view is missing or has the
        // wrong type.
        target.imvFinish = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imvFinish'", ImageView.class);
        target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.toolBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.ivGroup = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
        target.tvGroupName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvGroupDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
        target.tvSave = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvShare = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.rlButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
        target.tvHello = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_hello, "field 'tvHello'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be nulled first, so a second unbind sees null and
        // throws instead of clearing twice.
        GroupQrCodeActivity target = this.target;
        if (target != null) {
            this.target = null;
            // Dropping each view reference lets the activity's views be released once the binding
            // is cleared.
            target.imvFinish = null;
            target.tvName = null;
            target.toolBar = null;
            target.ivGroup = null;
            target.tvGroupName = null;
            target.tvGroupDesc = null;
            target.tvSave = null;
            target.tvShare = null;
            target.rlButton = null;
            target.tvHello = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
