/*
 * Holds the pay-via-scan screen's views (a submit button, a custom scan form view, a toolbar and a
 * title text), the binding of an included header layout, and the view model variable whose setter
 * a subclass provides.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.WalletViewModel;
import com.lannotix.wallet.view.WalletPayViaScanFormView;

public abstract class WalletFragmentWalletPayViaScanBinding extends ViewDataBinding {

    public final AppCompatButton submitButton;
    public final WalletPayViaScanFormView scanForm;
    /**
     * Binding of the included top-up header layout; the header's views are reached through it
     * rather than through fields here.
     */
    public final WalletLayoutTopUpHeaderBinding mHeader;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;

    /**
     * Read on rebind; set it through setViewModel so that the change is flagged.
     */
    public WalletViewModel mViewModel;

    public WalletFragmentWalletPayViaScanBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton submitButton,
                                                    WalletPayViaScanFormView scanForm, WalletLayoutTopUpHeaderBinding header, Toolbar toolbar, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.scanForm = scanForm;
        this.mHeader = header;
        this.toolbar = toolbar;
        this.titleText = titleText;

    }

    public abstract void setViewModel(WalletViewModel viewModel);

}
