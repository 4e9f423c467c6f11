/*
 * Connects the activity's layout views to its fields and routes clicks on four of them to the
 * activity's onClick. The constructor looks up each view by id under the given root and fails with
 * the quoted field description when a view is absent or has the wrong type. It keeps the four
 * clickable views so unbind can remove their listeners later. unbind clears every field and
 * listener and may run only once, because it nulls target at the end.
 */
package com.pelmevex.app130937.activity.Forum;

import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.CircleIndicator;
import com.cyrofen.base.wedgit.CustomRecyclerView;

public class PostPublicActivity_ViewBinding<T extends PostPublicActivity> implements Unbinder {
    /**
     * Activity being bound; null after unbind.
     */
    protected T target;

    /**
     * The clickable views are kept here so unbind can detach their listeners without finding them
     * again.
     */
    private View imgPhotoView;
    private View tvAddImageTextView;
    private View tvForumPublishView;
    private View rlFinishView;

    public PostPublicActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_add_content = Utils.findRequiredViewAsType(source, R.id.rv_add_content, "field 'rv_add_content'", CustomRecyclerView.class);

        imgPhotoView = Utils.findRequiredView(source, R.id.img_photo, "field 'img_photo' and method 'onClick'");
        target.img_photo = Utils.castView(imgPhotoView, R.id.img_photo, "field 'img_photo'", ImageView.class);
        // ButterKnife's debouncing listener forwards to the shared onClick, where the view id
        // picks the action.
        imgPhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        tvAddImageTextView = Utils.findRequiredView(source, R.id.tv_add_image_text, "field 'tv_add_image_text' and method 'onClick'");
        target.tv_add_image_text = Utils.castView(tvAddImageTextView, R.id.tv_add_image_text, "field 'tv_add_image_text'", TextView.class);
        tvAddImageTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These views get no click listener here.
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
        target.emoji_viewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emoji_viewpager'", ViewPager.class);
        target.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
        target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
        target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);

        tvForumPublishView = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tv_forum_publish' and method 'onClick'");
        target.tv_forum_publish = Utils.castView(tvForumPublishView, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
        tvForumPublishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        rlFinishView = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(rlFinishView, R.id.rl_finish, "field 'rl_finish'", Button.class);
        rlFinishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.rv_add_content = null;
        target.img_photo = null;
        target.tv_add_image_text = null;
        target.circleIndicator = null;
        target.emoji_viewpager = null;
        target.linFace = null;
        target.imgFace = null;
        target.sv_root = null;
        target.tv_forum_publish = null;
        target.rl_finish = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the activity.
        imgPhotoView.setOnClickListener(null);
        imgPhotoView = null;
        tvAddImageTextView.setOnClickListener(null);
        tvAddImageTextView = null;
        tvForumPublishView.setOnClickListener(null);
        tvForumPublishView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;

        this.target = null;
    }

}
