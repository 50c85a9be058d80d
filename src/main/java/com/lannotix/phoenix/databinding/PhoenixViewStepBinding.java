/*
 * Binds the step layout, exposing an avatar, a header title and a subheading under a
 * ConstraintLayout root. inflate builds the tree using the parent only for layout params, adds it
 * to the parent when attachToParent is true, and hands the root to bind. bind looks up three ids
 * in order. It throws on the first one missing and otherwise returns a binding holding the root
 * and all three views.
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

public final class PhoenixViewStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView subHeading;

  public PhoenixViewStepBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull TextView headerTitle, @NonNull TextView subHeading) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.headerTitle = headerTitle;
    this.subHeading = subHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewStepBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is updated before each lookup, so a break leaves it at the failing view. With avatar
    // found and header_title missing, the message names header_title and sub_heading is skipped.
    missingId: {
      id = com.lannotix.phoenix.R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.sub_heading;
      TextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new PhoenixViewStepBinding((ConstraintLayout) rootView, avatar, headerTitle,
          subHeading);
    }
    // Yields a name like "com.lannotix.phoenix:id/avatar" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
