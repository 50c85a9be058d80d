/*
 * Exposes the six input fields of the wallet registration layout as typed, final references and
 * inflates that layout through data binding. WalletLayoutWalletFormBindingImpl fills these fields
 * from its mapped view array and implements setForm, which keeps the LiveData in mForm and
 * schedules a rebind. Callers inflate first and then pass a
 * MutableLiveData<WalletRegistrationForm>. Until that happens, the fields carry no form-driven
 * errors or end icons.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.core.ui.FormDateTextField;
import com.lannotix.core.ui.FormMenuField;
import com.lannotix.core.ui.FormTextField;
import com.lannotix.wallet.view.WalletRegistrationForm;

public abstract class WalletLayoutWalletFormBinding extends ViewDataBinding {
	@NonNull
	public final FormMenuField countryField;
	@NonNull
	public final FormDateTextField dateOfBirthField;
	@NonNull
	public final FormTextField emailField;
	@NonNull
	public final FormTextField fullNameField;
	@NonNull
	public final FormTextField identificationField;
	@NonNull
	public final FormTextField nickNameField;
	/**
	 * Raw-typed holder for the LiveData last passed to setForm. Each executeBindings pass reads
	 * it, and it stays null until setForm runs.
	 */
	public MutableLiveData mForm;

	/**
	 * _localFieldCount is the number of observable slots the base class tracks. The subclass
	 * passes 1, for the form LiveData registered at slot 0.
	 */
	public WalletLayoutWalletFormBinding(Object _bindingComponent, View _root, int _localFieldCount, FormMenuField countryField, FormDateTextField dateOfBirthField, FormTextField emailField, FormTextField fullNameField, FormTextField identificationField, AppCompatTextView myKadMessageView, FormTextField nickNameField) {
		super(_bindingComponent, _root, _localFieldCount);
		this.countryField = countryField;
		this.dateOfBirthField = dateOfBirthField;
		this.emailField = emailField;
		this.fullNameField = fullNameField;
		this.identificationField = identificationField;
		this.nickNameField = nickNameField;
	}

	/**
	 * Delegates to the four-argument overload with the default component.
	 */
	public static WalletLayoutWalletFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static WalletLayoutWalletFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates the wallet form layout and returns its binding. root supplies
		// layout parameters and becomes the parent only when attachToRoot is true.
		return ViewDataBinding.<WalletLayoutWalletFormBinding>inflateInternal(inflater, com.lannotix.wallet.R.layout.wallet_layout_wallet_form, root, attachToRoot, component);
	}

	/**
	 * The subclass implements this by observing the LiveData and refreshing error messages and end
	 * icons whenever its value changes. null is accepted and clears the form.
	 */
	public abstract void setForm(@Nullable MutableLiveData<WalletRegistrationForm> form);
}
