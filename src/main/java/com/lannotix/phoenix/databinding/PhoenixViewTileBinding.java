/*
 * Binds the tile layout: an avatar, two label views and a title inside a ConstraintLayout root.
 * inflate builds it from R.layout.phoenix_view_tile and delegates to bind. bind resolves the
 * children in order and throws, naming the ID, at the first one it cannot find.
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
import com.lannotix.phoenix.components.LabelView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewTileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LabelView label;

  /**
   * Comes from the view with ID label2; label comes from the ID label. Both are LabelView, so the
   * two IDs must not be swapped in the layout.
   */
  @NonNull
  public final LabelView secondLabel;

  @NonNull
  public final TextView title;

  public PhoenixViewTileBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull LabelView label, @NonNull LabelView secondLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.label = label;
    this.secondLabel = secondLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; adding the view is left to the addView below,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.phoenix_view_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.label;
      LabelView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label2;
      LabelView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The cast runs before the title lookup. If the top element is not a ConstraintLayout, a
      // ClassCastException is thrown even when title is also missing, so the missing-ID message is
      // never reached.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PhoenixViewTileBinding(rootLayout, avatar, label, secondLabel, title);
    }
    // Builds the message from the resource name of the last ID tried, for example label2 if only
    // the second label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
