/*
 * Wraps an inflated loading layout whose root is a FrameLayout, after checking that its animation
 * and text children are present. bind throws a NullPointerException that names the first missing
 * id. The two children are looked up only as a check and are not kept on the object.
 */
package com.lannotix.postbooking.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.TextView;
import com.lannotix.postbooking.R;
import com.airbnb.lottie.LottieAnimationView;

public final class LayoutAutocheckinLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The loading container.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  public LayoutAutocheckinLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingContainer) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * @param rootView The view object the layout inflated.
   * @return The newly created binding object.
   */
  @NonNull
  public static LayoutAutocheckinLoadingBinding bind(@NonNull View rootView) {
    final FrameLayout _root = (FrameLayout) rootView;
    int id;
    missingId:
    {
      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // rootView and _root are the same object, so loadingContainer and getRoot both return the
      // root FrameLayout.
      return new LayoutAutocheckinLoadingBinding((FrameLayout) rootView, _root);
    }
    // id still holds the lookup that failed, so the message names that view; for example, it names
    // the loading text id when only the animation was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
