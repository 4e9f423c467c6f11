/*
 * Fills the preview activity's five view fields from its layout by id and later clears them. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root view. ButterKnife.bind in the activity's init creates this class, so it
 * must run after setContentView or the lookups find nothing.
 */
package com.pelmevex.app130937.activity.photo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.MultiTouchViewPager;

public class PhotoAndVideoPreviewActivity_ViewBinding implements Unbinder {
    public PhotoAndVideoPreviewActivity target;

    @UiThread
    public PhotoAndVideoPreviewActivity_ViewBinding(PhotoAndVideoPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoAndVideoPreviewActivity_ViewBinding(PhotoAndVideoPreviewActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; otherwise it throws and
        // names the field in the message.
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", Button.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoAndVideoPreviewActivity target = this.target;
        // Unbinding twice is treated as an error instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so any later use of
        // them throws NullPointerException.
        target.rlTop = null;
        target.tv_select = null;
        target.rl_finish = null;
        target.btn_del = null;
        target.viewpager = null;
    }
}
