/*
 * Binds the phoenix_wallet_info_verification_view layout to typed fields. bind looks up seven
 * required children by id in a fixed order and, if all are found, wraps six of them together with
 * the ConstraintLayout root. inflate creates the tree, optionally attaches it and then calls bind.
 * The first missing child stops the lookups, and its id is named in the thrown
 * NullPointerException.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.TextFieldView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixWalletInfoVerificationViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonView acceptButton;

  @NonNull
  public final TextView finalCheckHeading;

  @NonNull
  public final TextView finalCheckText;

  @NonNull
  public final TextFieldView identificationView;

  @NonNull
  public final TextFieldView nameView;

  @NonNull
  public final ButtonView rejectButton;

  public PhoenixWalletInfoVerificationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView acceptButton, @NonNull TextView finalCheckHeading,
      @NonNull TextView finalCheckText, @NonNull TextFieldView identificationView,
      @NonNull TextFieldView nameView, @NonNull ButtonView rejectButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.finalCheckHeading = finalCheckHeading;
    this.finalCheckText = finalCheckText;
    this.identificationView = identificationView;
    this.nameView = nameView;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixWalletInfoVerificationViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it is the first missing id, checked in
    // the order accept, final_check_heading, final_check_text, identification_view, image,
    // name_view, reject.
    int id;
    missingId: {
      id = com.lannotix.phoenix.R.id.accept;
      ButtonView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.final_check_heading;
      TextView finalCheckHeading = ViewBindings.findChildViewById(rootView, id);
      if (finalCheckHeading == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.final_check_text;
      TextView finalCheckText = ViewBindings.findChildViewById(rootView, id);
      if (finalCheckText == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.identification_view;
      TextFieldView identificationView = ViewBindings.findChildViewById(rootView, id);
      if (identificationView == null) {
        break missingId;
      }

      // The image AvatarView is checked like the others, so a layout without it fails to bind.
      id = com.lannotix.phoenix.R.id.image;
      AvatarView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.name_view;
      TextFieldView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = com.lannotix.phoenix.R.id.reject;
      ButtonView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root view type throws
      // ClassCastException.
      return new PhoenixWalletInfoVerificationViewBinding((ConstraintLayout) rootView, acceptButton,
          finalCheckHeading, finalCheckText, identificationView, nameView, rejectButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // exception raised is a NullPointerException, not a resources error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixWalletInfoVerificationViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false, so the inflater uses it only to build layout
    // params. Attaching is done separately below, so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_wallet_info_verification_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
