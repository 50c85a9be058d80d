/*
 * View-binding holder for a layout with three AvatarViews inside a ConstraintLayout root. bind
 * looks up each required child in turn and builds the holder only when every one is found. inflate
 * builds the tree, optionally adds it to the parent, and then calls bind.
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

public final class PhoenixViewAvatarWithBadgesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarBottom;

  @NonNull
  public final AvatarView avatarMain;

  @NonNull
  public final AvatarView avatarTop;

  public PhoenixViewAvatarWithBadgesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarBottom, @NonNull AvatarView avatarMain,
      @NonNull AvatarView avatarTop) {
    this.rootView = rootView;
    this.avatarBottom = avatarBottom;
    this.avatarMain = avatarMain;
    this.avatarTop = avatarTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewAvatarWithBadgesBinding bind(@NonNull View rootView) {
    // leaves the block with the id of the first missing view
    int id;
    // Lookups run in the order bottom, main, top, layout_avatars, so when several views are
    // missing the error names the first one in that order.
    missingId: {
      id = R.id.avatar_bottom;
      AvatarView avatarBottom = ViewBindings.findChildViewById(rootView, id);
      if (avatarBottom == null) {
        break missingId;
      }

      id = R.id.avatar_main;
      AvatarView avatarMain = ViewBindings.findChildViewById(rootView, id);
      if (avatarMain == null) {
        break missingId;
      }

      id = R.id.avatar_top;
      AvatarView avatarTop = ViewBindings.findChildViewById(rootView, id);
      if (avatarTop == null) {
        break missingId;
      }

      // layout_avatars must exist for bind to succeed, even though the holder keeps no field for
      // it.
      id = R.id.layout_avatars;
      ConstraintLayout layoutAvatars = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatars == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new PhoenixViewAvatarWithBadgesBinding((ConstraintLayout) rootView, avatarBottom,
          avatarMain, avatarTop);
    }
    // getResourceName gives the full package:type/name string and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixViewAvatarWithBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent by hand when attachToParent is true; a null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.phoenix_view_avatar_with_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
