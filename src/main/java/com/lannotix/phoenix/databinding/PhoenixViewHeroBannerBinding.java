/*
 * Connects a hero banner layout's image, two titles, two descriptions and an icon tied to the
 * second description to final fields. inflate creates the tree and passes the root to bind. bind
 * finds seven children by id and builds the instance from six of them; a vertical guideline must
 * exist but is not kept. The first child not found ends bind with a NullPointerException that
 * names it.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewHeroBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  @NonNull
  public final AvatarView description2Icon;

  @NonNull
  public final AvatarView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * Several parameters share a type, two TextViews, then two AvatarViews, then two TextViews, so a
   * swapped pair such as title and title2 still compiles and must be caught by name.
   */
  public PhoenixViewHeroBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView description2,
      @NonNull AvatarView description2Icon, @NonNull AvatarView image, @NonNull TextView title,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.description = description;
    this.description2 = description2;
    this.description2Icon = description2Icon;
    this.image = image;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewHeroBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first absent child; if
    // description_2 and title are both missing, description_2 is reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description_2_icon;
      AvatarView description2Icon = ViewBindings.findChildViewById(rootView, id);
      if (description2Icon == null) {
        break missingId;
      }

      // The guideline only has to be present; bind checks it and then drops it.
      id = R.id.gl_center_vertical;
      Guideline glCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (glCenterVertical == null) {
        break missingId;
      }

      id = R.id.image;
      AvatarView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a ConstraintLayout, but only after all
      // seven children were found.
      return new PhoenixViewHeroBannerBinding((ConstraintLayout) rootView, description, description2,
          description2Icon, image, title, title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixViewHeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than parent; attachToParent
    // true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.phoenix_view_hero_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
