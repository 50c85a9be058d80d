/*
 * Exposes the row's ConstraintLayout from the edit-profile option layout. The subclass passes the
 * views to the constructor by position, and only optionLayout is kept as a field.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EditProfileOptionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout optionLayout;

  public EditProfileOptionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView option, ConstraintLayout optionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionLayout = optionLayout;
  }
}
