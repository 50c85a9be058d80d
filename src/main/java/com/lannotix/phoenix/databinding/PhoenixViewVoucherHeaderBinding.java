/*
 * Binds the voucher header layout: an info icon, a description and a title inside a
 * ConstraintLayout root. inflate builds the tree from R.layout.phoenix_view_voucher_header and
 * delegates to bind. bind resolves the children in order and builds the binding only if all of
 * them are present; otherwise it throws an exception naming the missing ID.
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

public final class PhoenixViewVoucherHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView infoIcon;

  @NonNull
  public final TextView voucherHeaderDesc;

  @NonNull
  public final TextView voucherHeaderTitle;

  public PhoenixViewVoucherHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView infoIcon, @NonNull TextView voucherHeaderDesc,
      @NonNull TextView voucherHeaderTitle) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.voucherHeaderDesc = voucherHeaderDesc;
    this.voucherHeaderTitle = voucherHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewVoucherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the view is added at most once by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.phoenix_view_voucher_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewVoucherHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block to the error path below, with id
    // still set to that view.
    missingId: {
      id = R.id.info_icon;
      AvatarView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.voucher_header_desc;
      TextView voucherHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (voucherHeaderDesc == null) {
        break missingId;
      }

      id = R.id.voucher_header_title;
      TextView voucherHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, matching what getRoot
      // returns.
      return new PhoenixViewVoucherHeaderBinding((ConstraintLayout) rootView, infoIcon,
          voucherHeaderDesc, voucherHeaderTitle);
    }
    // For example, a missing voucher_header_desc resolves to its resource name, which then appears
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
