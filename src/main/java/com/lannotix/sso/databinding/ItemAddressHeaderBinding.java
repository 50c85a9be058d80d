/*
 * View binding for a layout whose root is itself an AppCompatTextView, so rootView is both the
 * root and the only view.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemAddressHeaderBinding implements ViewBinding {

  @NonNull public final AppCompatTextView rootView;

public ItemAddressHeaderBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressHeaderBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException. A root that is not an AppCompatTextView throws
    // ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAddressHeaderBinding((AppCompatTextView) rootView);
  }
}
