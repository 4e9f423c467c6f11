/*
 * Assigns ChooseAndSearchArticleActivity's four view fields from its layout. The constructor looks
 * up each view by id and checks its type, and no click handlers are attached. unbind sets the
 * fields to null and throws if it is called a second time.
 */
package com.pelmevex.app130937.newforum.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app130937.wedgit.SearchForumBar;
import com.qfui.titlebar.TitleBar;

public class ChooseAndSearchArticleActivity_ViewBinding implements Unbinder {
  private ChooseAndSearchArticleActivity target;

  @UiThread
  public ChooseAndSearchArticleActivity_ViewBinding(ChooseAndSearchArticleActivity target) {
    // With only the activity given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAndSearchArticleActivity_ViewBinding(ChooseAndSearchArticleActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, so a bound
    // activity never has these fields null.
    target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerViewSearch'", QfPullRefreshRecycleView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAndSearchArticleActivity target = this.target;
    // A non-null target marks an active binding, and a second unbind is rejected here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.searchForumBar = null;
    target.recyclerViewSearch = null;
    target.llRoot = null;
    target.title_bar = null;
  }
}
