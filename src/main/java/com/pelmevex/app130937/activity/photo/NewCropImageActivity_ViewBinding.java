/*
 * Connects NewCropImageActivity to its layout. It finds the clip layout and the OK and close
 * buttons under a root view and sends clicks on both buttons to the activity's single onClick.
 * unbind clears the field and both listeners.
 */
package com.pelmevex.app130937.activity.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.view.ClipImageLayout;

public class NewCropImageActivity_ViewBinding implements Unbinder {
    public NewCropImageActivity target;

    @UiThread
    public NewCropImageActivity_ViewBinding(NewCropImageActivity target) {
        // The root is the decor view, so setContentView must have run before this constructor is
        // called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCropImageActivity_ViewBinding(final NewCropImageActivity target, View source) {
        this.target = target;

        // Throws if id_clipImageLayout is missing or is not a ClipImageLayout, so the layout set
        // in init must contain it.
        target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
        View view;
        // One local variable is reused for each button; okView and finishView keep the buttons so
        // unbind can reach them.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        okView = view;
        // Debounced clicks go to onClick, which tells the OK and close buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        finishView = view;
        // The close button gets the same handler as OK; the activity decides what to do from the
        // view id.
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
        NewCropImageActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field and both listeners removes every reference from these views back to
        // the activity.
        target.mClipImageLayout = null;

        okView.setOnClickListener(null);
        okView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }

    /**
     * Both views are held only so that unbind can detach their listeners.
     */
    public View okView;
    public View finishView;
}
