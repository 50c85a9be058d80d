/*
 * Binds the modal dialog layout, whose root is a CardView, to typed fields for its close button,
 * title and description texts, Lottie animation, and primary and secondary buttons. inflate
 * creates the tree detached, adds it to the parent on request and calls bind. bind resolves each
 * required id in turn and throws a NullPointerException naming the first one not found.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.TextView;
import com.airbnb.lottie.LottieAnimationView;

public final class PhoenixViewModalBinding implements ViewBinding {
  /**
   * Typed as CardView, so bind requires the layout root to be a CardView, and any other root type
   * fails with ClassCastException at the cast.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AvatarView closeButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LottieAnimationView lottieImageView;

  /**
   * primaryButton and secondaryButton share a type, so only their position in the constructor call
   * keeps them apart.
   */
  @NonNull
  public final ButtonView primaryButton;

  @NonNull
  public final ButtonView secondaryButton;

  @NonNull
  public final TextView titleText;

  public PhoenixViewModalBinding(@NonNull CardView rootView, @NonNull AvatarView closeButton,
      @NonNull TextView descText, @NonNull LottieAnimationView lottieImageView,
      @NonNull ButtonView primaryButton, @NonNull ButtonView secondaryButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descText = descText;
    this.lottieImageView = lottieImageView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout's own root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.phoenix_view_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewModalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so leaving the block early means that view was absent, and the
    // code after the block reports id.
    missingId: {
      id = R.id.close_button;
      AvatarView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dialog;
      ConstraintLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.lottie_image_view;
      LottieAnimationView lottieImageView = ViewBindings.findChildViewById(rootView, id);
      if (lottieImageView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      ButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when every lookup above found its view.
      return new PhoenixViewModalBinding((CardView) rootView, closeButton, descText,
          lottieImageView, primaryButton, secondaryButton, titleText);
    }
    // getResourceName yields the full resource name of id; for example, when title_text is
    // missing, the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
