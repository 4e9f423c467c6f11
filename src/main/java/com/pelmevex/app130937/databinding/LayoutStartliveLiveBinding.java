/*
 * Binds the live-room layout: its content area, title and viewer texts, message list, input box,
 * and send and record buttons, plus the nested header. The inflate overloads inflate and then call
 * bind. bind fetches each child by id and delegates the header to
 * LayoutStartliveHeaderBinding.bind on the header_layout child.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

/**
 * Binding for layout_startlive_live.
 */
public final class LayoutStartliveLiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout liveContent;

  /**
   * A nested binding rather than a View; its views are looked up only within the header_layout
   * child.
   */
  @NonNull
  public final LayoutStartliveHeaderBinding headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewerText;

  @NonNull
  public final LinearLayout messageList;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Button recordButton;

  /**
   * Stores the parts as passed, with no null checks; the header binding is held as a whole.
   */
  public LayoutStartliveLiveBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout liveContent, @NonNull LayoutStartliveHeaderBinding headerLayout, @NonNull TextView titleText, @NonNull TextView viewerText, @NonNull LinearLayout messageList, @NonNull EditText messageEdit, @NonNull Button sendButton, @NonNull Button recordButton) {
    this.rootView = rootView;
    this.liveContent = liveContent;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.viewerText = viewerText;
    this.messageList = messageList;
    this.messageEdit = messageEdit;
    this.sendButton = sendButton;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind; parent only
    // supplies layout params unless attachToParent adds the view by hand.
    View root = inflater.inflate(R.layout.layout_startlive_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveLiveBinding bind(@NonNull View rootView) {
    // The lookups in bind are not checked, so a missing child is passed on as null without an
    // exception here.
    LinearLayout liveContent = ViewBindings.findChildViewById(rootView, R.id.live_content);
    // The child with id header_layout becomes the root of the header binding, which casts it to
    // LinearLayout, so that child must be a LinearLayout.
    LayoutStartliveHeaderBinding headerLayout = LayoutStartliveHeaderBinding.bind(ViewBindings.findChildViewById(rootView, R.id.header_layout));
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    TextView viewerText = ViewBindings.findChildViewById(rootView, R.id.viewer_text);
    LinearLayout messageList = ViewBindings.findChildViewById(rootView, R.id.message_list);
    EditText messageEdit = ViewBindings.findChildViewById(rootView, R.id.message_edit);
    Button sendButton = ViewBindings.findChildViewById(rootView, R.id.send_button);
    Button recordButton = ViewBindings.findChildViewById(rootView, R.id.record_button);
    // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
    return new LayoutStartliveLiveBinding((FrameLayout) rootView, liveContent, headerLayout, titleText, viewerText, messageList, messageEdit, sendButton, recordButton);
  }
}
