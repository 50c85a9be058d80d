/*
 * Holds typed references to the mascot loader layout: its root ConstraintLayout, a Lottie
 * animation, a close button and a message text. inflate creates the tree detached, attaches it on
 * request and delegates to bind. bind resolves the three children by id in a fixed order and
 * throws on the first one that is absent.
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
import com.airbnb.lottie.LottieAnimationView;

public final class PhoenixViewMascotLoaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AvatarView closeButton;

  @NonNull
  public final TextView message;

  public PhoenixViewMascotLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull AvatarView closeButton,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.animation = animation;
    this.closeButton = closeButton;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewMascotLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned root is the layout's own root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.phoenix_view_mascot_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewMascotLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so a break from the block carries that id to the error
      // below.
      id = R.id.animation_view;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.close_button;
      AvatarView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      return new PhoenixViewMascotLoaderBinding((ConstraintLayout) rootView, animation, closeButton,
          message);
    }
    // getResourceName turns the integer id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
