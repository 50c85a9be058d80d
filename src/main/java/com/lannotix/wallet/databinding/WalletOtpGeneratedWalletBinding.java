/*
 * Declares typed references to the OTP screen's submit button, OTP form view and toolbar, along
 * with a WalletViewModel variable. Setting that variable and binding it to the views is left to a
 * subclass through setViewModel.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.WalletViewModel;
import com.lannotix.wallet.view.WalletOtpFormView;

public abstract class WalletOtpGeneratedWalletBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatButton submitButton;
	@NonNull
	public final WalletOtpFormView otpFormView;
	@NonNull
	public final Toolbar toolbar;
	/**
	 * Holds the WalletViewModel variable. Nothing in this class assigns it.
	 */
	public WalletViewModel mViewModel;

	public WalletOtpGeneratedWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton submitButton, WalletOtpFormView otpFormView, Toolbar toolbar, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.submitButton = submitButton;
		this.otpFormView = otpFormView;
		this.toolbar = toolbar;
	}

	/**
	 * Subclasses decide how the view model feeds the views. null is accepted.
	 */
	public abstract void setViewModel(@Nullable WalletViewModel viewModel);
}
