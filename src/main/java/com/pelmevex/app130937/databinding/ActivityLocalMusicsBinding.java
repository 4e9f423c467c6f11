/*
 * Wraps the root LinearLayout of the activity_local_musics layout with its song RecyclerView and
 * back RelativeLayout, so callers reach them as fields instead of through repeated id lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind finds each child by id
 * and throws when one is absent. bind can also be called on its own with a tree that already
 * exists.
 */
package com.pelmevex.app130937.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app130937.R;

/**
 * Binding for activity_local_musics: the song list and the back button.
 */
public final class ActivityLocalMusicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLocalMusics;

  @NonNull
  public final RelativeLayout rlBackLocalMusics;

  public ActivityLocalMusicsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLocalMusics, @NonNull RelativeLayout rlBackLocalMusics) {
    this.rootView = rootView;
    this.rvLocalMusics = rvLocalMusics;
    this.rlBackLocalMusics = rlBackLocalMusics;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMusicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMusicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. Attaching is done by
    // hand below, and a null parent with attachToParent true throws NullPointerException in
    // addView.
    View root = inflater.inflate(R.layout.activity_local_musics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMusicsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before testing, so breaking out leaves the id of the first
    // absent view. For example, if only rl_back_local_musics is absent, the error names that id.
    missingId: {
      id = R.id.rv_local_musics;
      RecyclerView rvLocalMusics = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalMusics == null) {
        break missingId;
      }

      id = R.id.rl_back_local_musics;
      RelativeLayout rlBackLocalMusics = ViewBindings.findChildViewById(rootView, id);
      if (rlBackLocalMusics == null) {
        break missingId;
      }

      return new ActivityLocalMusicsBinding((LinearLayout) rootView, rvLocalMusics, rlBackLocalMusics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
