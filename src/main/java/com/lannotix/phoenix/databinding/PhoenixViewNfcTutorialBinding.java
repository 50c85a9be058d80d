/*
 * Gives typed access to the NFC tutorial layout's read-chip button and its header and footer
 * texts, held together with the root ConstraintLayout. inflate builds the tree detached and passes
 * it to bind. bind checks the required ids in order and returns a binding only when every one
 * resolves; otherwise it throws naming the first absent id.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.TextView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for phoenix_view_nfc_tutorial.
 */
public final class PhoenixViewNfcTutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonView readChipButton;

  /**
   * Holds the view found under tvFooter, which the constructor receives as footerText.
   */
  @NonNull
  public final TextView tvFooter;

  /**
   * Holds the view found under tvHeader, which the constructor receives as headerText.
   */
  @NonNull
  public final TextView tvHeader;

  /**
   * footerText and headerText are both TextViews, so swapping them in a call compiles and binds
   * each field to the other view.
   */
  public PhoenixViewNfcTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView readChipButton, @NonNull TextView footerText,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.readChipButton = readChipButton;
    this.tvFooter = footerText;
    this.tvHeader = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewNfcTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so root is the layout's own root; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.phoenix_view_nfc_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewNfcTutorialBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the missing view for the
    // message below.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.readChipButton;
      ButtonView readChipButton = ViewBindings.findChildViewById(rootView, id);
      if (readChipButton == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new PhoenixViewNfcTutorialBinding((ConstraintLayout) rootView, readChipButton,
          footerText, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
