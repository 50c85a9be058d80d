/*
 * Wraps the phoenix_view_selection layout in typed fields, so callers reach its header text,
 * selected text and two avatar views without their own lookups. inflate builds the tree from the
 * layout resource, adds it to the given parent only when asked, and passes the root to bind. bind
 * searches the root for five child ids in a fixed order. It stops at the first id that is absent
 * and throws naming it; otherwise it builds the binding from the root and four of the found views.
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

import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivChecked;

  @NonNull
  public final AvatarView ivIcon;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSelected;

  public PhoenixViewSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivChecked, @NonNull AvatarView ivIcon, @NonNull TextView tvHeader,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivIcon = ivIcon;
    this.tvHeader = tvHeader;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params shape root, while
    // the inflater still returns root rather than parent, so bind always sees the layout's own top
    // view.
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before searching, so after a break id names the first absent view, and the
    // ids after it are never searched.
    missingId: {
      id = com.lannotix.phoenix.R.id.cvTextview;
      ConstraintLayout cvTextview = ViewBindings.findChildViewById(rootView, id);
      if (cvTextview == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.ivChecked;
      AvatarView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.ivIcon;
      AvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException instead of the missing-view message.
      return new PhoenixViewSelectionBinding((ConstraintLayout) rootView, ivChecked, ivIcon,
          tvHeader, tvSelected);
    }
    // Gives a name such as "com.lannotix.phoenix:id/ivIcon" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
