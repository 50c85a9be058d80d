/*
 * Exposes the user-info layout's eight input fields, together with a title, a message and a
 * divider, and inflates the layout through data binding. WalletLayoutWalletUserInfoFormBindingImpl
 * provides the views and implements setForm. That implementation observes a
 * MutableLiveData<WalletUserInfoForm>, refreshes the email, mobile-number and dial-code fields,
 * and shows or hides the title, message and divider together depending on the mobile-number state.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.core.ui.FormDateTextField;
import com.lannotix.core.ui.FormMenuField;
import com.lannotix.core.ui.FormTextField;
import com.lannotix.wallet.view.WalletUserInfoForm;

public abstract class WalletLayoutWalletUserInfoFormBinding extends ViewDataBinding {
	@NonNull
	public final FormMenuField countryField;
	@NonNull
	public final FormMenuField dialCodeField;
	@NonNull
	public final FormTextField emailField;
	@NonNull
	public final FormTextField fullNameField;
	@NonNull
	public final FormTextField identificationField;
	@NonNull
	public final FormTextField mobileNumberField;
	@NonNull
	public final FormTextField nickNameField;
	@NonNull
	public final FormDateTextField dateOfBirthField;
	/**
	 * Shown or hidden together with titleMessageView and divider, based on whether the mobile
	 * number changed and is valid.
	 */
	@NonNull
	public final AppCompatTextView titleView;
	@NonNull
	public final TextView titleMessageView;
	@NonNull
	public final View divider;
	/**
	 * Holds the LiveData last given to setForm and stays null until then.
	 */
	public MutableLiveData mForm;

	/**
	 * The parameter order must match the subclass's super call, which passes views from fixed
	 * slots of its mapped array.
	 */
	public WalletLayoutWalletUserInfoFormBinding(Object _bindingComponent, View _root, int _localFieldCount, FormMenuField countryField, FormMenuField dialCodeField, FormTextField emailField, FormTextField fullNameField, FormTextField identificationField, FormTextField mobileNumberField, FormTextField nickNameField, FormDateTextField dateOfBirthField, AppCompatTextView titleView, TextView titleMessageView, AppCompatTextView titleLabelView, AppCompatTextView titleMessageLabelView, View divider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.countryField = countryField;
		this.dialCodeField = dialCodeField;
		this.emailField = emailField;
		this.fullNameField = fullNameField;
		this.identificationField = identificationField;
		this.mobileNumberField = mobileNumberField;
		this.nickNameField = nickNameField;
		this.dateOfBirthField = dateOfBirthField;
		this.titleView = titleView;
		this.titleMessageView = titleMessageView;
		this.divider = divider;
	}

	/**
	 * Delegates to the four-argument overload with the default component.
	 */
	public static WalletLayoutWalletUserInfoFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static WalletLayoutWalletUserInfoFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates the user-info layout. root becomes the parent only when
		// attachToRoot is true.
		return ViewDataBinding.<WalletLayoutWalletUserInfoFormBinding>inflateInternal(inflater, com.lannotix.wallet.R.layout.wallet_layout_wallet_user_info_form, root, attachToRoot, component);
	}

	public abstract void setForm(@Nullable MutableLiveData<WalletUserInfoForm> form);
}
