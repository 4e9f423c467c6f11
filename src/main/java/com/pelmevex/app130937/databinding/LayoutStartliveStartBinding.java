/*
 * Binds the start-live form (mode text, title input, start and toggle buttons) to typed fields.
 * The inflate overloads inflate the layout and pass its root to bind, which looks up the four
 * children by id and builds the binding in one step.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

/**
 * Binding for layout_startlive_start.
 */
public final class LayoutStartliveStartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final Button startButton;

  @NonNull
  public final Button toggleButton;

  /**
   * Stores the views as given; nothing checks them for null.
   */
  public LayoutStartliveStartBinding(@NonNull LinearLayout rootView, @NonNull TextView modeText, @NonNull EditText titleEdit, @NonNull Button startButton, @NonNull Button toggleButton) {
    this.rootView = rootView;
    this.modeText = modeText;
    this.titleEdit = titleEdit;
    this.startButton = startButton;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs;
    // attaching is done by hand only when asked.
    View root = inflater.inflate(R.layout.layout_startlive_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveStartBinding bind(@NonNull View rootView) {
    // The results are not checked, so a child missing from the layout is stored as null and no
    // exception is raised.
    TextView modeText = ViewBindings.findChildViewById(rootView, R.id.mode_text);
    EditText titleEdit = ViewBindings.findChildViewById(rootView, R.id.title_edit);
    Button startButton = ViewBindings.findChildViewById(rootView, R.id.start_button);
    Button toggleButton = ViewBindings.findChildViewById(rootView, R.id.toggle_button);
    // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
    return new LayoutStartliveStartBinding((LinearLayout) rootView, modeText, titleEdit, startButton, toggleButton);
  }
}
