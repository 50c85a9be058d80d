/*
 * Holds typed references to a start button and a toolbar from an inflated layout. The constructor
 * also receives an image view and two text views from the subclass.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WalletFragmentWalletRegistrationCompleteBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton startNowButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public WalletFragmentWalletRegistrationCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton startNowButton
        , androidx.appcompat.widget.AppCompatImageView greenBorder
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView tvRegistrationComp
        , androidx.appcompat.widget.AppCompatTextView tvRegistrationCompleteMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // This button is the view found under the btnStartNow id, slot 5 in the subclass.
        this.startNowButton = startNowButton;
        this.toolbar = toolbar;
    }

}
