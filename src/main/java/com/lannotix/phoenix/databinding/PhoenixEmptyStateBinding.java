/*
 * Wraps a layout whose FrameLayout root holds one empty-state view. inflate builds the tree from
 * the layout resource and delegates to bind. bind requires the child with id empty_view and throws
 * a NullPointerException with that resource name when the child cannot be found.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.widgets.EmptyStateView;

public final class PhoenixEmptyStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final EmptyStateView emptyStateView;

  public PhoenixEmptyStateBinding(@NonNull FrameLayout rootLayout,
      @NonNull EmptyStateView emptyStateView) {
    this.rootLayout = rootLayout;
    this.emptyStateView = emptyStateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PhoenixEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params, while attaching waits for the attachToParent
    // check. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.phoenix_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixEmptyStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If the lookup fails, the break skips construction, and the error path reads id, which
      // still holds empty_view.
      id = R.id.empty_view;
      EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new PhoenixEmptyStateBinding((FrameLayout) rootView, emptyStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
