/*
 * Abstract binding for fragment_point_transaction_history. It exposes as final fields the balance
 * and expiry text views, the expiry card, the swipe-refresh layout, the transaction list, the
 * toolbar and the root. It also holds a ViewStubProxy for the layout_something_went_wrong stub and
 * the nested NoTransactionLayoutBinding of the included no_transaction_layout. The concrete
 * subclass builds every argument from its mapped slot array.
 */
package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class FragmentPointTransactionHistoryBinding extends ViewDataBinding {
    /**
     * Argument order must match the casts in the subclass constructor; eight parameters share the
     * type AppCompatTextView, so a swapped pair would still compile but put the wrong view behind
     * a field.
     */
    public FragmentPointTransactionHistoryBinding(Object _bindingComponent, View _root, int
     _localFieldCount, androidx.appcompat.widget.AppCompatTextView bigPointsBalance, View
     bottomView, androidx.cardview.widget.CardView cvExpiry, androidx.constraintlayout.widget.ConstraintLayout
     expiryLayout, androidx.appcompat.widget.AppCompatImageView imageView2, androidx.appcompat.widget.AppCompatImageView
     ivRectangle, ViewStubProxy layoutSomethingWentWrong, NoTransactionLayoutBinding
     layoutNoTransaction, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout
     refresh, androidx.recyclerview.widget.RecyclerView rvTransaction, androidx.appcompat.widget.AppCompatTextView
     textView, androidx.appcompat.widget.AppCompatTextView toolBarTitle, Toolbar toolbar, androidx.constraintlayout.widget.Guideline
     topGuideline, androidx.appcompat.widget.AppCompatTextView tvBigPointsBalance, androidx.appcompat.widget.AppCompatTextView
     tvExpDate, androidx.appcompat.widget.AppCompatTextView tvPts, androidx.appcompat.widget.AppCompatTextView
     tvViewMore, androidx.appcompat.widget.AppCompatTextView tvAmtThb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigPointsBalance = bigPointsBalance;
        this.bottomView = bottomView;
        this.cvExpiry = cvExpiry;
        // The stub's view and binding are reached through this proxy, and the binding exists only
        // once the stub is inflated.
        this.layoutSomethingWentWrong = layoutSomethingWentWrong;
        // A child binding; the subclass passes invalidation, the lifecycle owner and execution
        // down to it.
        this.layoutNoTransaction = layoutNoTransaction;
        this.rootLayout = rootLayout;
        this.refresh = refresh;
        this.rvTransaction = rvTransaction;
        this.toolbar = toolbar;
        this.tvExpDate = tvExpDate;
        this.tvPts = tvPts;
        this.tvViewMore = tvViewMore;
        this.tvAmtThb = tvAmtThb;
    }
    public final androidx.appcompat.widget.AppCompatTextView bigPointsBalance;
    public final View bottomView;
    public final androidx.cardview.widget.CardView cvExpiry;
    public final ViewStubProxy layoutSomethingWentWrong;
    public final NoTransactionLayoutBinding layoutNoTransaction;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    public final androidx.recyclerview.widget.RecyclerView rvTransaction;
    public final androidx.appcompat.widget.AppCompatTextView tvExpDate;
    public final Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView tvViewMore;
    public final androidx.appcompat.widget.AppCompatTextView tvPts;
    public final androidx.appcompat.widget.AppCompatTextView tvAmtThb;
}
