/*
 * Binds the phoenix_view_contents layout to a typed holder. The holder has a ConstraintLayout root
 * and one required PinchZoomRecyclerView child with id contents. inflate always ends in bind, and
 * a view that is already inflated can be passed to bind directly. bind looks up the child and
 * throws if it is absent.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.utils.PinchZoomRecyclerView;

public final class PhoenixViewContentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PinchZoomRecyclerView contents;

  public PhoenixViewContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinchZoomRecyclerView contents) {
    this.rootView = rootView;
    this.contents = contents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // Attaching is done separately below, so bind always sees the root on its own. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.phoenix_view_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewContentsBinding bind(@NonNull View rootView) {
    // Id of the first required child view that could not be found
    int id;
    // Leaving this labelled block through break skips the return, so control reaches the exception
    // only when a lookup fails.
    missingId: {
      PinchZoomRecyclerView contents = ViewBindings.findChildViewById(rootView, R.id.contents);
      if (contents == null) {
        id = R.id.contents;
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new PhoenixViewContentsBinding((ConstraintLayout) rootView, contents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
