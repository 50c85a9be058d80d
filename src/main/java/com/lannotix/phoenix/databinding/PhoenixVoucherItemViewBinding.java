/*
 * Binds the phoenix_voucher_item_view layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to the parent if asked, then hands it to bind. bind looks up the required
 * VoucherView child and wraps it together with the root, and throws if the child is absent.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.widgets.VoucherView;

public final class PhoenixVoucherItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VoucherView voucherView;

  public PhoenixVoucherItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull VoucherView voucherView) {
    this.rootView = rootView;
    this.voucherView = voucherView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixVoucherItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup, so the thrown
    // message names the view that is missing.
    missingId: {
      id = com.lannotix.phoenix.R.id.voucher_view;
      VoucherView voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root view type throws ClassCastException here.
      return new PhoenixVoucherItemViewBinding((FrameLayout) rootView, voucherView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixVoucherItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_voucher_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
