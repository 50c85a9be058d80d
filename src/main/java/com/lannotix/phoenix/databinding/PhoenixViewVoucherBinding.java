/*
 * Binds the voucher card layout, whose top element is a MaterialCardView. The binding exposes the
 * code, copy label, currency code, expiry date, price, type and footer views. inflate builds the
 * tree from R.layout.phoenix_view_voucher and calls bind. bind resolves each child by ID in order
 * and throws, naming the ID, on the first miss.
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
import com.lannotix.phoenix.components.LabelView;
import com.lannotix.phoenix.components.TextView;
import com.google.android.material.card.MaterialCardView;

public final class PhoenixViewVoucherBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final LabelView copyCode;

  @NonNull
  public final TextView currencyCode;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView type;

  /**
   * The root card itself, set by a cast in bind, so it holds the same object as rootView.
   */
  @NonNull
  public final MaterialCardView voucherCard;

  @NonNull
  public final ConstraintLayout voucherCardFooter;

  public PhoenixViewVoucherBinding(@NonNull MaterialCardView rootView, @NonNull TextView code,
      @NonNull LabelView copyCode, @NonNull TextView currencyCode, @NonNull TextView expiryDate,
      @NonNull TextView price, @NonNull TextView type, @NonNull MaterialCardView voucherCard,
      @NonNull ConstraintLayout voucherCardFooter) {
    this.rootView = rootView;
    this.code = code;
    this.copyCode = copyCode;
    this.currencyCode = currencyCode;
    this.expiryDate = expiryDate;
    this.price = price;
    this.type = type;
    this.voucherCard = voucherCard;
    this.voucherCardFooter = voucherCardFooter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.phoenix_view_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewVoucherBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, and id keeps the value of the view that was not
    // found for the message.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.copy_code;
      LabelView copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.currencyCode;
      TextView currencyCode = ViewBindings.findChildViewById(rootView, id);
      if (currencyCode == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Cast before the footer lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before voucher_card_footer is checked.
      MaterialCardView voucherCard = (MaterialCardView) rootView;

      id = R.id.voucher_card_footer;
      ConstraintLayout voucherCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (voucherCardFooter == null) {
        break missingId;
      }

      // rootView and voucherCard are the same object, so changes made through either field affect
      // one card.
      return new PhoenixViewVoucherBinding((MaterialCardView) rootView, code, copyCode,
          currencyCode, expiryDate, price, type, voucherCard, voucherCardFooter);
    }
    // Converts the unmatched ID, such as copy_code, into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
