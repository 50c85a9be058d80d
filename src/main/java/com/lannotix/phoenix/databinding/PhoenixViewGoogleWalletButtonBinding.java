/*
 * Wraps a wallet button layout whose root is a FrameLayout with no child views to look up, so the
 * binding exposes only that root.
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

public final class PhoenixViewGoogleWalletButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PhoenixViewGoogleWalletButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewGoogleWalletButtonBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message rootView; without this check the cast would
    // let null through, and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PhoenixViewGoogleWalletButtonBinding((FrameLayout) rootView);
  }

  @NonNull
  public static PhoenixViewGoogleWalletButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so that bind gets the FrameLayout itself; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.phoenix_view_google_wallet_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
