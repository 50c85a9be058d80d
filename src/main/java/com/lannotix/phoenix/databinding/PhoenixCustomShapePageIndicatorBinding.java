/*
 * Holds the two containers of a page indicator layout under a FrameLayout root: one frame for the
 * selected indicator and one linear row for the unselected ones. inflate builds the tree from the
 * indicator layout resource and calls bind. bind resolves the frame and then the row, and casts
 * the root. The first missing container is named in a NullPointerException.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;

public final class PhoenixCustomShapePageIndicatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout selectedIndicatorContainer;

  @NonNull
  public final LinearLayout unselectedIndicators;

  public PhoenixCustomShapePageIndicatorBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout selectedIndicatorContainer,
      @NonNull LinearLayout unselectedIndicators) {
    this.rootLayout = rootLayout;
    this.selectedIndicatorContainer = selectedIndicatorContainer;
    this.unselectedIndicators = unselectedIndicators;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PhoenixCustomShapePageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root parent-based layout params. Attaching is left to
    // attachToParent, and when it is true parent must be non-null.
    View root = inflater.inflate(R.layout.phoenix_custom_shape_page_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixCustomShapePageIndicatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The frame is checked before the row, so if both are missing the message names
    // flSelectedIndicatorContainer.
    missingId: {
      id = R.id.flSelectedIndicatorContainer;
      // The generic result is assigned to FrameLayout, so a view with this id of another class
      // fails with ClassCastException here, not with the missing-view error.
      FrameLayout selectedIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.llUnselectedIndicators;
      LinearLayout unselectedIndicators = ViewBindings.findChildViewById(rootView, id);
      if (unselectedIndicators == null) {
        break missingId;
      }

      // Construction happens only after both lookups succeed. The root itself must be a
      // FrameLayout.
      return new PhoenixCustomShapePageIndicatorBinding((FrameLayout) rootView,
          selectedIndicatorContainer, unselectedIndicators);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
