/*
 * Wraps a list-item layout: a FrameLayout root holding one chip view. inflate builds it from the
 * item layout resource and delegates to bind, which finds the chip by id and throws a
 * NullPointerException naming that id if it is not there.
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
import com.lannotix.phoenix.components.ChipView;

public final class PhoenixChipViewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ChipView chipView;

  public PhoenixChipViewItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull ChipView chipView) {
    this.rootLayout = rootLayout;
    this.chipView = chipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PhoenixChipViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to parent only when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.phoenix_chip_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixChipViewItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // One lookup guards this block, so a break can only mean that the chip view is missing.
    missingId: {
      id = R.id.chip;
      ChipView chipView = ViewBindings.findChildViewById(rootView, id);
      if (chipView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the chip was
      // found.
      return new PhoenixChipViewItemBinding((FrameLayout) rootView, chipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
