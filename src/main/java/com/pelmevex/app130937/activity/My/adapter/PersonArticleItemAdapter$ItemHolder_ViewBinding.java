/*
 * Binds the five views of a PersonArticleItemAdapter.ItemHolder by id from a source view, and
 * clears them again on unbind. The constructor does every lookup at once. Unbind nulls the
 * holder's fields and the stored target, so a second unbind throws.
 */
package com.pelmevex.app130937.activity.My.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;
import com.cyrofen.qfui.rlayout.RImageView;

public class PersonArticleItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  public PersonArticleItemAdapter.ItemHolder target;

  @UiThread
  public PersonArticleItemAdapter$ItemHolder_ViewBinding(PersonArticleItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_item_article, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_item_article, "field 'priceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_item_article, "field 'numTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_item_article, "field 'dateTv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_item_article, "field 'iv'", RImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonArticleItemAdapter.ItemHolder target = this.target;
    // A null target means unbind already ran, so repeating it is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.priceTv = null;
    target.numTv = null;
    target.dateTv = null;
    target.iv = null;
  }
}
