/*
 * Connects MakeFriendPhotoActivity to its layout. It finds the grid and the close button under a
 * root view and sends close clicks to the activity's onClick; unbind reverses both.
 */
package com.pelmevex.app130937.activity.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class MakeFriendPhotoActivity_ViewBinding implements Unbinder {
    public MakeFriendPhotoActivity target;

    @UiThread
    public MakeFriendPhotoActivity_ViewBinding(MakeFriendPhotoActivity target) {
        // The root is the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakeFriendPhotoActivity_ViewBinding(final MakeFriendPhotoActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if rv_content is missing from the layout or is not a
        // RecyclerView.
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        finishView = view;
        // Debounces quick repeated clicks before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeFriendPhotoActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_content = null;

        finishView.setOnClickListener(null);
        finishView = null;
    }

    /**
     * Stored only so that unbind can remove the close button's listener.
     */
    public View finishView;
}
