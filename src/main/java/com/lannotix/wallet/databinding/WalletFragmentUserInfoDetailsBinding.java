/*
 * Holds the user-info screen's bound views (a save button, a custom form view and a toolbar) and
 * the view model variable, whose setter the concrete subclass implements.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.WalletViewModel;
import com.lannotix.wallet.view.WalletUserInfoFormView;

public abstract class WalletFragmentUserInfoDetailsBinding extends ViewDataBinding {

    public final AppCompatButton saveButton;
    public final WalletUserInfoFormView userInfoForm;
    public final Toolbar toolbar;

    /**
     * Read on each rebind; assign it through setViewModel so that a rebind is requested.
     */
    public WalletViewModel mViewModel;

    public WalletFragmentUserInfoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton saveButton, WalletUserInfoFormView userInfoForm,
                                                   NestedScrollView scrollView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.userInfoForm = userInfoForm;
        this.toolbar = toolbar;

    }

    public abstract void setViewModel(WalletViewModel viewModel);

}
