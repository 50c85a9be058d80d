/*
 * Gives typed access to the three text views of a simple transaction row, kept as final fields
 * that are set once at construction. Callers get the binding through the static inflate methods.
 * Those methods inflate the layout and cast the binding the library returns.
 */
package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TransactionRowBinding extends ViewDataBinding {
  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvDescription;

  public final AppCompatTextView tvPoints;

  /**
   * The text views are assigned in parameter order, which the subclass must follow when it passes
   * its mapped slots.
   */
  public TransactionRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvDate, AppCompatTextView tvDescription, AppCompatTextView tvPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvPoints = tvPoints;
  }

  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Casts the inflated binding to this type, so the layout id must be the one this binding
    // belongs to.
    return ViewDataBinding.<TransactionRowBinding>inflateInternal(inflater, com.lannotix.bigrewards.zenlaLinHistory.R.layout.transaction_row, root, attachToRoot, component);
  }
}
