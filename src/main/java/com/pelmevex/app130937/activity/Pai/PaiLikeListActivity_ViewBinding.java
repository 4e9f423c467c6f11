/*
 * Fills PaiLikeListActivity's rl_finish and recyclerView fields from the activity's view tree and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * Either constructor fails if a required id is missing or has the wrong view type. unbind works
 * once: a second call throws because target is already null.
 */
package com.pelmevex.app130937.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;

public class PaiLikeListActivity_ViewBinding implements Unbinder {
  public PaiLikeListActivity target;

  @UiThread
  public PaiLikeListActivity_ViewBinding(PaiLikeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiLikeListActivity_ViewBinding(PaiLikeListActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_participate_list, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiLikeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.recyclerView = null;
  }
}
