/*
 * Binds the activity_startlive layout: a FrameLayout root holding two sections bound by
 * LayoutStartliveStartBinding, one bound by LayoutStartliveLiveBinding, and a LinearLayout with
 * two TextViews. Unlike the other bind methods in this package, bind here makes no presence checks
 * of its own. It passes each section's view straight to the nested bind call and assigns the other
 * lookups as they come. inflate parses the layout and hands the root to bind as usual.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

/**
 * Binding for activity_startlive.
 */
public final class ActivityStartliveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding for the view with id start_layout; its own fields reach into that subtree.
   */
  @NonNull
  public final LayoutStartliveStartBinding startLayout;

  /**
   * A second binding of the same type, over the view with id start_layout_alt. The two sections
   * share a field layout but not their views.
   */
  @NonNull
  public final LayoutStartliveStartBinding startLayoutAlt;

  @NonNull
  public final LayoutStartliveLiveBinding liveLayout;

  @NonNull
  public final LinearLayout musicLayout;

  @NonNull
  public final TextView musicTitleText;

  @NonNull
  public final TextView musicInfoLayout;

  public ActivityStartliveBinding(@NonNull FrameLayout rootView, @NonNull LayoutStartliveStartBinding startLayout, @NonNull LayoutStartliveStartBinding startLayoutAlt, @NonNull LayoutStartliveLiveBinding liveLayout, @NonNull LinearLayout musicLayout, @NonNull TextView musicTitleText, @NonNull TextView musicInfoLayout) {
    this.rootView = rootView;
    this.startLayout = startLayout;
    this.startLayoutAlt = startLayoutAlt;
    this.liveLayout = liveLayout;
    this.musicLayout = musicLayout;
    this.musicTitleText = musicTitleText;
    this.musicInfoLayout = musicInfoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    // Each section's root is found by id and then bound by the nested class. What happens when
    // that id is absent is up to that class's bind.
    LayoutStartliveStartBinding startLayout = LayoutStartliveStartBinding.bind(ViewBindings.findChildViewById(rootView, R.id.start_layout));
    LayoutStartliveStartBinding startLayoutAlt = LayoutStartliveStartBinding.bind(ViewBindings.findChildViewById(rootView, R.id.start_layout_alt));
    LayoutStartliveLiveBinding liveLayout = LayoutStartliveLiveBinding.bind(ViewBindings.findChildViewById(rootView, R.id.live_layout));
    // These three are plain id lookups with no nested binding.
    LinearLayout musicLayout = ViewBindings.findChildViewById(rootView, R.id.music_layout);
    TextView musicTitleText = ViewBindings.findChildViewById(rootView, R.id.music_title_text);
    TextView musicInfoLayout = ViewBindings.findChildViewById(rootView, R.id.music_info_layout);
    // The cast requires a FrameLayout root.
    return new ActivityStartliveBinding((FrameLayout) rootView, startLayout, startLayoutAlt, liveLayout, musicLayout, musicTitleText, musicInfoLayout);
  }
}
