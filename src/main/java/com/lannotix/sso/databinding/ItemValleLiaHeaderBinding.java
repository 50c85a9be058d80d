/*
 * Wraps a header row whose whole layout is a single AppCompatTextView. bind casts the given view
 * straight to that type, so any other view throws ClassCastException. The explicit null check
 * enforces at run time the @NonNull rule, which the annotation alone does not.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemValleLiaHeaderBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ItemValleLiaHeaderBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValleLiaHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemValleLiaHeaderBinding((AppCompatTextView) rootView);
  }
}
