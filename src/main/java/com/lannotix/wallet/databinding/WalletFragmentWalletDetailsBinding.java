/*
 * Holds the wallet-details screen's views (a next button, a custom form view, a toolbar and a
 * terms text) and the view model variable that the concrete subclass's setter fills. The view
 * references are fixed in the constructor.
 */
package com.lannotix.wallet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.WalletViewModel;
import com.lannotix.wallet.view.WalletFormView;

public abstract class WalletFragmentWalletDetailsBinding extends ViewDataBinding {

    public final AppCompatButton nextButton;
    public final WalletFormView walletForm;
    public final Toolbar toolbar;
    public final AppCompatTextView termsText;

    /**
     * Read during rebinds; set it through setViewModel so that the change is flagged.
     */
    public WalletViewModel mViewModel;

    /**
     * Views arrive already cast from the bindings array; _localFieldCount sizes the observable
     * slots in the base class.
     */
    public WalletFragmentWalletDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton nextButton,
                                                 ConstraintLayout errorNudge, ImageView errorNudgeIcon, WalletFormView walletForm, NestedScrollView scrollView,
                                                 Toolbar toolbar, AppCompatTextView termsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.walletForm = walletForm;
        this.toolbar = toolbar;
        this.termsText = termsText;

    }

    public abstract void setViewModel(WalletViewModel viewModel);

}
