/*
 * Turns the phoenix_view_permission layout into an object holding its ivProfile and
 * tvTermsDescription views. inflate builds the views and may attach them to a parent, then hands
 * the root to bind. bind finds both children by ID, throws if either is absent, and passes them to
 * the constructor, which only stores them.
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
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivProfile;

  @NonNull
  public final TextView tvTermsDescription;

  public PhoenixViewPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivProfile, @NonNull TextView tvTermsDescription) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvTermsDescription = tvTermsDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself, so it returns this layout's root;
    // parent is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.phoenix_view_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewPermissionBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivProfile;
      AvatarView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // Checked after ivProfile, so when both views are absent only ivProfile is named in the
      // exception.
      id = R.id.tvTermsDescription;
      TextView tvTermsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsDescription == null) {
        break missingId;
      }

      // Both children are non-null here. The cast still requires the root to be a
      // ConstraintLayout.
      return new PhoenixViewPermissionBinding((ConstraintLayout) rootView, ivProfile,
          tvTermsDescription);
    }
    // id still holds the ID of the lookup that broke out of the block; its resource name goes into
    // the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
