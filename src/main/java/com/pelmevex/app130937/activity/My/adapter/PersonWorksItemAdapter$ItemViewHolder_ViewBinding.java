/*
 * Wires the five views of a PersonWorksItemAdapter.ItemViewHolder from the source view by id,
 * checking the class of each typed one. Unbind releases them and the target, and refuses a second
 * call.
 */
package com.pelmevex.app130937.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class PersonWorksItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public PersonWorksItemAdapter.ItemViewHolder target;

  @UiThread
  public PersonWorksItemAdapter$ItemViewHolder_ViewBinding(PersonWorksItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // space is declared as a plain View, so findRequiredView fetches it with no class check,
    // unlike the typed lookups below.
    target.space = Utils.findRequiredView(source, R.id.space_person_home, "field 'space'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_person_home, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.num_content_person_home, "field 'tvNum'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_content_person_home, "field 'iv'", ImageView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_pay_person_home, "field 'ivSub'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonWorksItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any later unbind hit the IllegalStateException
    // above.
    this.target = null;

    target.space = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.iv = null;
    target.ivSub = null;
  }
}
