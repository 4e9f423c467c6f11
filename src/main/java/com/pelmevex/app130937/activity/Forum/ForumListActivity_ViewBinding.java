/*
 * Wires ForumListActivity's view fields to the views in its layout. The constructor looks up each
 * id in the source view and assigns it, cast to the field's type, straight onto the target's
 * field. unbind only drops the binding's hold on the target, and a second call throws.
 */
package com.pelmevex.app130937.activity.Forum;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrofen.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.AlphaMaskLayout;

/** ButterKnife binding of ForumListActivity's views (the first commit holds none; written from its @BindView fields). */
public class ForumListActivity_ViewBinding implements Unbinder {
    private ForumListActivity target;

    /**
     * Every id must exist in source: Utils.findRequiredViewAsType throws IllegalStateException
     * when a required view is missing or has another type, and the quoted field name goes into
     * that message.
     */
    public ForumListActivity_ViewBinding(ForumListActivity target, View source) {
        // The target is kept only so that unbind can tell whether it already ran.
        this.target = target;
        target.sdv_forum_icon = Utils.findRequiredViewAsType(source, R.id.sdv_forum_icon, "field 'sdv_forum_icon'", SimpleDraweeView.class);
        target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.btn_collect_plat = Utils.findRequiredViewAsType(source, R.id.btn_collect_plat, "field 'btn_collect_plat'", ImageButton.class);
        target.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
        target.imv_collect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imv_collect'", ImageView.class);
        target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
        target.tv_forum_head_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_head_name, "field 'tv_forum_head_name'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // tabLayout, viewPager and aml_layout are cast to their widget classes, so a layout that
        // uses another class for these ids fails at bind time rather than on first use.
        target.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
        target.tv_follow_num = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tv_follow_num'", TextView.class);
        target.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
        target.ll_head_forum = Utils.findRequiredViewAsType(source, R.id.ll_head_forum, "field 'll_head_forum'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Target is null only after an earlier unbind, so unbinding twice is refused.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity's view fields keep their views; only this binding's reference is cleared.
        target = null;
    }
}
