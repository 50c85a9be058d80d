/*
 * Exposes the amount field of the pay-via-scan layout and inflates that layout through data
 * binding. WalletLayoutWalletPayViaScanBindingImpl supplies the view and implements setForm, which
 * observes a MutableLiveData<WalletPayViaScanForm> and refreshes the amount error and end icon
 * whenever the form changes.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.core.ui.FormTextField;
import com.lannotix.wallet.view.WalletPayViaScanForm;

public abstract class WalletLayoutWalletPayViaScanBinding extends ViewDataBinding {
	@NonNull
	public final FormTextField amountField;
	/**
	 * Holds the LiveData last given to setForm, which each executeBindings pass reads. It stays
	 * null until set.
	 */
	public MutableLiveData mForm;

	public WalletLayoutWalletPayViaScanBinding(Object _bindingComponent, View _root, int _localFieldCount, FormTextField amountField) {
		super(_bindingComponent, _root, _localFieldCount);
		this.amountField = amountField;
	}

	/**
	 * Delegates to the four-argument overload with the default component.
	 */
	public static WalletLayoutWalletPayViaScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static WalletLayoutWalletPayViaScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates the pay-via-scan layout. root becomes the parent only when
		// attachToRoot is true.
		return ViewDataBinding.<WalletLayoutWalletPayViaScanBinding>inflateInternal(inflater, com.lannotix.wallet.R.layout.wallet_layout_wallet_pay_via_scan, root, attachToRoot, component);
	}

	public abstract void setForm(@Nullable MutableLiveData<WalletPayViaScanForm> form);
}
