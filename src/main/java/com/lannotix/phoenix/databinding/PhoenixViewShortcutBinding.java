/*
 * Wraps the shortcut layout: a card holding a background layout, an avatar image and a title, each
 * kept in a typed final field. inflate builds the tree with the parent's layout params, adds it to
 * the parent only when attachToParent is true, and passes the root to bind. bind resolves four ids
 * in order. It either returns a binding of the root and those views or throws on the first missing
 * id.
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
import com.google.android.material.card.MaterialCardView;

public final class PhoenixViewShortcutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout shortcutBg;

  @NonNull
  public final AvatarView image;

  @NonNull
  public final MaterialCardView parentCard;

  @NonNull
  public final TextView shortcutTitle;

  /**
   * Parameter names differ from the fields: background is stored as shortcutBg and title as
   * shortcutTitle.
   */
  public PhoenixViewShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull AvatarView image,
      @NonNull MaterialCardView parentCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.shortcutBg = background;
    this.image = image;
    this.parentCard = parentCard;
    this.shortcutTitle = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewShortcutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Because id is reassigned before each search, a break leaves it at the first absent view.
    // With shortcut_bg and shortcut_img found but shortcut_parent missing, the error names
    // shortcut_parent and the title is never searched.
    missingId: {
      id = com.lannotix.phoenix.R.id.shortcut_bg;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.shortcut_img;
      AvatarView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.shortcut_parent;
      MaterialCardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.shortcut_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one or this line
      // throws ClassCastException.
      return new PhoenixViewShortcutBinding((ConstraintLayout) rootView, background, image,
          parentCard, title);
    }
    // Yields a name like "com.lannotix.phoenix:id/shortcut_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
