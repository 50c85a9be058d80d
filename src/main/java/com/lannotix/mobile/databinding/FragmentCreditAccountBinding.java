/*
 * Declares the binding for a layout with a transaction list, a refresh layout, a toolbar, heading
 * texts, an included layout's binding and a ViewStub. Each field is assigned once from one of the
 * subclass's bindings slots. The included binding and the stub proxy are the two children to which
 * the subclass forwards invalidation and execution.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.bigrewards.zenlaLinHistory.databinding.NoTransactionLayoutBinding;

public abstract class FragmentCreditAccountBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  /**
   * Wraps a ViewStub; the stub's view and its binding exist only after the stub is inflated.
   */
  public final ViewStubProxy errorStub;
  /**
   * Holds a binding object built for the included layout, not a view.
   */
  public final NoTransactionLayoutBinding noTransactionBinding;
  public final RecyclerView transactionList;
  public final SwipeRefreshLayout refreshLayout;
  public final Toolbar toolbar;
  public final TextView creditBalanceText;
  public final TextView headingText;

  public FragmentCreditAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ViewStubProxy errorStub,
      NoTransactionLayoutBinding noTransactionBinding, RecyclerView transactionList,
      SwipeRefreshLayout refreshLayout, Toolbar toolbar, TextView creditBalanceText,
      TextView headingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.errorStub = errorStub;
    this.noTransactionBinding = noTransactionBinding;
    this.transactionList = transactionList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.creditBalanceText = creditBalanceText;
    this.headingText = headingText;
  }
}
