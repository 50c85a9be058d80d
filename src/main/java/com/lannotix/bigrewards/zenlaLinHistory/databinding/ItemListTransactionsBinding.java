/*
 * Gives typed access to the seven views of a transaction list row, covering its texts and the
 * layouts for expired and withheld points. Each view is a final field, set once when the binding
 * is built. The subclass passes the views in a fixed order that must match this constructor's
 * parameters. Rows are created through the static inflate methods, which inflate the layout and
 * cast the binding the library returns.
 */
package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ItemListTransactionsBinding extends ViewDataBinding {
  public final LinearLayout expiredLayout;

  public final AppCompatTextView dateTv;

  public final AppCompatTextView tvTransactionType;

  public final AppCompatTextView tvPts;

  public final LinearLayout withheldPointsLayout;

  public final AppCompatTextView tvPoints;

  public final AppCompatTextView tvMerchantInfo;

  /**
   * The view parameters are assigned in order. Swapping two of the same type still compiles but
   * points a field at the wrong view.
   */
  public ItemListTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout expiredLayout, AppCompatTextView dateTv, AppCompatTextView tvTransactionType, AppCompatTextView tvPts, LinearLayout withheldPointsLayout, AppCompatTextView tvPoints, AppCompatTextView tvMerchantInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expiredLayout = expiredLayout;
    this.dateTv = dateTv;
    this.tvTransactionType = tvTransactionType;
    this.tvPts = tvPts;
    this.withheldPointsLayout = withheldPointsLayout;
    this.tvPoints = tvPoints;
    this.tvMerchantInfo = tvMerchantInfo;
  }

  @NonNull
  public static ItemListTransactionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTransactionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast holds only while this layout id is the one this binding belongs to.
    return ViewDataBinding.<ItemListTransactionsBinding>inflateInternal(inflater, com.lannotix.bigrewards.zenlaLinHistory.R.layout.item_list_transactions, root, attachToRoot, component);
  }
}
