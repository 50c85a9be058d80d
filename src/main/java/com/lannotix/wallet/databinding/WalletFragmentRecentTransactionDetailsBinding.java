/*
 * Declares the views of the recent-transaction details layout that callers can reach. These are
 * several buttons and text views, an image, a toolbar, a SwipeRefreshLayout with a RecyclerView,
 * two nested bindings for included layouts, and a ViewStubProxy for a layout inflated on demand.
 * The concrete subclass passes one argument per mapped slot and the constructor assigns each field
 * once. setViewModel is left to that subclass, which calls it from setVariable for BR.viewModel.
 */
package com.lannotix.wallet.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.wallet.WalletViewModel;

public abstract class WalletFragmentRecentTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatButton btnRequest;

  @NonNull
  public final AppCompatButton btnTopUp;

  @NonNull
  public final AppCompatButton btnTransfer;

  @NonNull
  public final AppCompatImageView ivRectangle;

  /**
   * This is the binding of an included layout, not a view, so that layout's views are reached
   * through it. The subclass forwards invalidation, the lifecycle owner and executeBindings to it.
   */
  @NonNull
  public final WalletLayoutEmptyRecentTransactionBinding recentTransactionEmptyLayout;

  /**
   * Second included-layout binding; the subclass handles it like recentTransactionEmptyLayout but
   * gives it its own dirty bit.
   */
  @NonNull
  public final WalletNoBrirazoHistoryViewBinding recentTransactionErrorLayout;

  @NonNull
  public final AppCompatTextView pocketType;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final RecyclerView rvTopUpList;

  /**
   * The stubbed layout is not inflated with the rest, and getBinding stays null until the stub is
   * inflated through this proxy.
   */
  @NonNull
  public final ViewStubProxy stubSomethingWentWrong;

  @NonNull
  public final AppCompatTextView textPay;

  @NonNull
  public final AppCompatTextView textRequest;

  @NonNull
  public final AppCompatTextView textTopUp;

  @NonNull
  public final AppCompatTextView textTransfer;

  @NonNull
  public final Toolbar toolbarTopUp;

  @NonNull
  public final AppCompatTextView tvCurrencyName;

  @NonNull
  public final AppCompatTextView tvCurrentBalanceNumber;

  /**
   * The layout's root view, taken from slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Argument order follows the subclass's super call. There _localFieldCount is 2, one observed
   * slot for each included binding.
   */
  public WalletFragmentRecentTransactionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomView, AppCompatButton btnPay, AppCompatButton btnRequest,
      AppCompatButton btnTopUp, AppCompatButton btnTransfer, ConstraintLayout buttons,
      AppCompatImageView ivRectangle,
      WalletLayoutEmptyRecentTransactionBinding recentTransactionEmptyLayout,
      WalletNoBrirazoHistoryViewBinding recentTransactionErrorLayout, AppCompatTextView pocketType,
      SwipeRefreshLayout refreshContainer, RecyclerView rvTopUpList, Space space,
      ViewStubProxy stubSomethingWentWrong, AppCompatTextView textPay,
      AppCompatTextView textRequest, AppCompatTextView textTopUp, AppCompatTextView textTransfer,
      Toolbar toolbarTopUp, Guideline topGuideline, AppCompatTextView tvCurrencyName,
      AppCompatTextView tvCurrentBalance, AppCompatTextView tvCurrentBalanceNumber,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnPay = btnPay;
    this.btnRequest = btnRequest;
    this.btnTopUp = btnTopUp;
    this.btnTransfer = btnTransfer;
    this.ivRectangle = ivRectangle;
    this.recentTransactionEmptyLayout = recentTransactionEmptyLayout;
    this.recentTransactionErrorLayout = recentTransactionErrorLayout;
    this.pocketType = pocketType;
    this.refreshContainer = refreshContainer;
    this.rvTopUpList = rvTopUpList;
    this.stubSomethingWentWrong = stubSomethingWentWrong;
    this.textPay = textPay;
    this.textRequest = textRequest;
    this.textTopUp = textTopUp;
    this.textTransfer = textTransfer;
    this.toolbarTopUp = toolbarTopUp;
    this.tvCurrencyName = tvCurrencyName;
    this.tvCurrentBalanceNumber = tvCurrentBalanceNumber;
    this.rootLayout = rootLayout;
  }

  /**
   * The subclass's setVariable calls this for BR.viewModel; null is accepted.
   */
  public abstract void setViewModel(@Nullable WalletViewModel viewModel);
}
