/*
 * Abstract data-binding class for the voucher screen layout. It holds final references to that
 * layout's views: the root ConstraintLayout, the toolbar, the voucher header, the voucher list, a
 * swipe-to-refresh container, an empty-state view, a bottom view and a stub for an error layout. A
 * subclass finds these views in the inflated layout and hands them to the constructor, so each
 * field is set exactly once.
 */
package com.lannotix.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.phoenix.widgets.EmptyStateView;
import com.lannotix.phoenix.widgets.ToolbarView;
import com.lannotix.phoenix.widgets.VoucherHeaderView;
import com.lannotix.phoenix.widgets.VouchersView;

public abstract class FragmentVoucherBinding extends ViewDataBinding {

  @NonNull
  public final View bottomView;

  /**
   * The error layout is not built up front: this proxy wraps a ViewStub, and the inflated view and
   * its binding only exist after the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy layoutSomethingWentWrongStub;

  @NonNull
  public final EmptyStateView noVoucherView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final VoucherHeaderView voucherHeader;

  @NonNull
  public final VouchersView voucherList;

  /**
   * The three leading parameters go to ViewDataBinding, and the rest fill the view fields in the
   * same order they are declared.
   */
  public FragmentVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, ViewStubProxy layoutSomethingWentWrongStub, EmptyStateView noVoucherView,
      SwipeRefreshLayout refreshLayout, ToolbarView toolbar, ConstraintLayout rootLayout,
      VoucherHeaderView voucherHeader, VouchersView voucherList) {
    // Java needs the super call first, so the fields below are assigned only after ViewDataBinding
    // is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.layoutSomethingWentWrongStub = layoutSomethingWentWrongStub;
    this.noVoucherView = noVoucherView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
    this.voucherHeader = voucherHeader;
    this.voucherList = voucherList;
  }
}
