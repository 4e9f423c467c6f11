/*
 * Looks up the record-audio screen's views under a root view and stores each in the matching
 * RecordAudioActivity field, cast to its widget type. Three of them, ll_yuyintiao, ll_delete and
 * rl_finish, also get a click listener that forwards to the activity's single onClick(View), so
 * that method must tell them apart by the view it receives. The binding keeps the activity and
 * those three views so unbind() can clear every field and detach the listeners; unbind() may run
 * only once.
 */
package com.pelmevex.app130937.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class RecordAudioActivity_ViewBinding implements Unbinder {
    public RecordAudioActivity target;
    /**
     * Raw views kept only so unbind() can remove their click listeners; the activity fields hold
     * the same objects cast to LinearLayout.
     */
    public View yuyintiaoView;
    public View deleteView;
    public View finishView;

    @UiThread
    public RecordAudioActivity_ViewBinding(RecordAudioActivity target) {
        // Searches the whole window decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordAudioActivity_ViewBinding(final RecordAudioActivity target, View source) {
        this.target = target;
        target.btn_record = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btn_record'", Button.class);
        target.tv_text_time = Utils.findRequiredViewAsType(source, R.id.tv_text_time, "field 'tv_text_time'", TextView.class);
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
        target.ll_yuyintiao = Utils.castView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        this.yuyintiaoView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
        target.ll_delete = Utils.castView(view2, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
        this.deleteView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        View view3 = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        // rl_finish is cast to LinearLayout, so the layout must declare that id as a LinearLayout
        // or the cast check fails.
        target.rl_finish = Utils.castView(view3, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
        this.finishView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordAudioActivity target = this.target;
        // A null target means unbind() already ran; the field is cleared before the views, so a
        // repeat call is caught here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btn_record = null;
        target.tv_text_time = null;
        target.ll_time = null;
        target.tv_second = null;
        target.ll_yuyintiao = null;
        target.tv_description = null;
        target.ll_delete = null;
        target.tv_yuyin_time = null;
        target.btn_play_anim = null;
        target.rl_finish = null;
        target.tv_tips = null;
        target.img_head = null;
        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer reference the activity.
        this.yuyintiaoView.setOnClickListener(null);
        this.yuyintiaoView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.finishView.setOnClickListener(null);
        this.finishView = null;
    }
}
