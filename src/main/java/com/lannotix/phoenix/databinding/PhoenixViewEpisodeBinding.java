/*
 * Binds the phoenix_view_episode layout into a holder with an AvatarView image, a header title and
 * a sub-heading TextView under a ConstraintLayout root. bind resolves the avatar, header_title and
 * sub_heading ids in that order and throws for the first one missing. inflate creates the view
 * detached, optionally attaches it, and passes it to bind.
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

public final class PhoenixViewEpisodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView image;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both, so changes made
   * through either field affect the one layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView subHeading;

  /**
   * The avatar argument, found under the avatar id, is stored in the image field.
   */
  public PhoenixViewEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull ConstraintLayout container,
      @NonNull TextView headerTitle, @NonNull TextView subHeading) {
    this.rootView = rootView;
    this.image = avatar;
    this.container = container;
    this.headerTitle = headerTitle;
    this.subHeading = subHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.phoenix_view_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewEpisodeBinding bind(@NonNull View rootView) {
    // Id of the first required child view that could not be found
    int id;
    missingId: {
      AvatarView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      // No lookup is done for container; the root itself is reused, so this step never reports a
      // missing id. It throws ClassCastException only when the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      TextView headerTitle = ViewBindings.findChildViewById(rootView, R.id.header_title);
      if (headerTitle == null) {
        id = R.id.header_title;
        break missingId;
      }

      TextView subHeading = ViewBindings.findChildViewById(rootView, R.id.sub_heading);
      if (subHeading == null) {
        id = R.id.sub_heading;
        break missingId;
      }

      // The root is cast again for rootView, giving the same reference already held in container.
      return new PhoenixViewEpisodeBinding((ConstraintLayout) rootView, avatar, container,
          headerTitle, subHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
