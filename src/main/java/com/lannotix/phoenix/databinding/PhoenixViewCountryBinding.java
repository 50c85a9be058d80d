/*
 * Binds the phoenix_view_country layout, whose ConstraintLayout root holds two AvatarView children
 * (icon and tick) and a TextView title. inflate creates the view detached, optionally adds it to
 * parent, then hands it to bind. bind resolves every child by id and builds the holder, which
 * keeps no other state.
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

public final class PhoenixViewCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView icon;

  @NonNull
  public final AvatarView tick;

  @NonNull
  public final TextView title;

  public PhoenixViewCountryBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView icon,
      @NonNull AvatarView tick, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.tick = tick;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.phoenix_view_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewCountryBinding bind(@NonNull View rootView) {
    // Id of the first required child view that could not be found
    int id;
    // Lookups run in the order icon, tick, title, and the first one that returns null records its
    // id and jumps past the return. For example, a layout lacking both tick and title reports only
    // tick.
    missingId: {
      AvatarView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      AvatarView tick = ViewBindings.findChildViewById(rootView, R.id.tick);
      if (tick == null) {
        id = R.id.tick;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new PhoenixViewCountryBinding((ConstraintLayout) rootView, icon, tick, title);
    }
    // getResourceName turns the int id into its package:type/name form, so the exception message
    // names the missing view, such as one ending in id/tick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
