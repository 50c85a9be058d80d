/*
 * Wraps the condensed wallet button layout, a FrameLayout root with no children to check, and
 * exposes only that root through getRoot and the rootView field.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannotix.phoenix.R;

public final class PhoenixViewGoogleWalletCondensedButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PhoenixViewGoogleWalletCondensedButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewGoogleWalletCondensedButtonBinding bind(@NonNull View rootView) {
    // Fails early on null with the message rootView, because the cast below would pass null
    // through into the constructor unchecked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PhoenixViewGoogleWalletCondensedButtonBinding((FrameLayout) rootView);
  }

  @NonNull
  public static PhoenixViewGoogleWalletCondensedButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The condensed layout resource is inflated unattached so that the returned view is its root;
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.phoenix_view_google_wallet_condensed_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
