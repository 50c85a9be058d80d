/*
 * Binds the loader screen's child views by id under a ConstraintLayout root and fails fast when a
 * required view is absent. bind looks up seven ids in a fixed order and stops at the first one
 * that is missing, reporting its resource name. On success it builds the binding from the root and
 * the two groups.
 */
package com.lannotix.aaradio.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.aaradio.R;
import com.airbnb.lottie.LottieAnimationView;

public final class CustomLoaderUiBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Group animationGroup;

  /**
   * This is the same object as rootView, because bind passes the root, cast to ConstraintLayout,
   * for both parameters.
   */
  public final ConstraintLayout contentLayout;

  public final Group noNetworkGroup;

  public CustomLoaderUiBinding(ConstraintLayout rootView,
      Group animationGroup,
      ConstraintLayout contentLayout,
      Group noNetworkGroup) {
    this.rootView = rootView;
    this.animationGroup = animationGroup;
    this.contentLayout = contentLayout;
    this.noNetworkGroup = noNetworkGroup;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomLoaderUiBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animation_group;
      // findChildViewById returns its result through an unchecked generic cast, so a view of
      // another class under this id fails with ClassCastException at this assignment.
      Group animationGroup = ViewBindings.findChildViewById(rootView, id);
      if (animationGroup == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.check_network;
      AppCompatTextView checkNetwork = ViewBindings.findChildViewById(rootView, id);
      if (checkNetwork == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout, before
      // loading_text and the later ids are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.loading_text;
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.no_internet;
      AppCompatTextView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.no_internet_image;
      AppCompatImageView noInternetImage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImage == null) {
        break missingId;
      }

      id = R.id.no_network_group;
      Group noNetworkGroup = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkGroup == null) {
        break missingId;
      }

      return new CustomLoaderUiBinding((ConstraintLayout) rootView, animationGroup,
          contentLayout, noNetworkGroup);
    }
    // getResourceName gives the package:id/name form. For example, if loading_text is absent the
    // message ends in id/loading_text, even when no_internet is missing too, because the search
    // stopped first at loading_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
