/*
 * Holds the view references and bound variables for the top-up screen. The concrete subclass
 * implements the two setters so that each one flags a change and requests a rebind, while the
 * getters here just return the stored fields. The four view references are fixed at construction,
 * and the view model and detail text are read again on each rebind.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.wallet.WalletViewModel;
import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class WalletFragmentTopUpBinding extends ViewDataBinding {

    public final AppCompatButton topUpButton;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView topUpList;
    public final Toolbar toolbar;

    /**
     * Assign it only through setViewModel; writing the field directly sets no dirty bit, so no
     * rebind follows.
     */
    public WalletViewModel mViewModel;

    /** The formatted balance shown in the toolbar; null shows none. */
    public String mWalletDetail;

    /**
     * The local field count sets how many observable slots the base class can watch; the subclass
     * passes 1.
     */
    public WalletFragmentTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomAppBar bottomAppBar,
                                         AppCompatButton topUpButton, CoordinatorLayout coordinatorLayout, RecyclerView topUpList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topUpButton = topUpButton;
        this.coordinatorLayout = coordinatorLayout;
        this.topUpList = topUpList;
        this.toolbar = toolbar;

    }

    public abstract void setViewModel(WalletViewModel viewModel);

    public WalletViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setWalletDetail(String walletDetail);

    public String getWalletDetail() {
        return mWalletDetail;
    }

}
