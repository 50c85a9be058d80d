/*
 * Holds the OTP limit screen's toolbar, try-again button and try-again text for the fragment to
 * use. The concrete subclass passes every view into the constructor in a fixed order, and three of
 * them are kept as final fields.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.layout.FontableButton;
import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentOtpLimitBinding extends ViewDataBinding {
    public final ToolbarView toolbar;

    public final FontableButton tryAgainButton;

    public final AppCompatTextView tvTryAgain;

    public FragmentOtpLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivErrorIcon, AppCompatTextView textLimit, ToolbarView toolbar,
            FontableButton tryAgainButton, AppCompatTextView tvMaxLimit,
            AppCompatTextView tvTryAgain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tryAgainButton = tryAgainButton;
        this.tvTryAgain = tvTryAgain;
    }
}
