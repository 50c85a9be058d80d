/*
 * Binds the slide indicator layout, which exposes a seek bar and a plain background view under a
 * ConstraintLayout root. inflate builds the tree, attaches it to the parent only on request, and
 * calls bind. bind finds the two children in order and throws naming the first one that is absent.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class PhoenixViewSlideIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * It is typed only as View, so a view of any kind with this id in the layout is accepted.
   */
  @NonNull
  public final View seekBarBackground;

  public PhoenixViewSlideIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull View seekBarBackground) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.seekBarBackground = seekBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewSlideIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_slide_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewSlideIndicatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The seek bar is searched first, so if both views are missing the error names seekBar, not
    // seekBarBackgroundView.
    missingId: {
      id = com.lannotix.phoenix.R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.seekBarBackgroundView;
      View seekBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBackground == null) {
        break missingId;
      }

      return new PhoenixViewSlideIndicatorBinding((ConstraintLayout) rootView, seekBar,
          seekBarBackground);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
