/*
 * Butter Knife binding for PaiReplyView. The constructor looks up each annotated view in the
 * inflated layout by id, casts it to the field's type and stores it in the target's
 * package-visible field. unbind clears those fields and the reference to the target.
 */
package com.pelmevex.app130937.wedgit;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app130937.R;

public class PaiReplyView_ViewBinding<T extends PaiReplyView> implements Unbinder {
  protected T target;

  public PaiReplyView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different type,
    // and the message names the field given here.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.cbEmoji = Utils.findRequiredViewAsType(source, R.id.cb_emoji, "field 'cbEmoji'", CheckBox.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
    target.llReplyRoot = Utils.findRequiredViewAsType(source, R.id.ll_reply_root, "field 'llReplyRoot'", LinearLayout.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.llEmojiRoot = Utils.findRequiredViewAsType(source, R.id.ll_emoji_root, "field 'llEmojiRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once. The last line nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInput = null;
    target.cbEmoji = null;
    target.btnSend = null;
    target.emojiViewpager = null;
    target.llReplyRoot = null;
    target.circleIndicator = null;
    target.llEmojiRoot = null;

    this.target = null;
  }
}
