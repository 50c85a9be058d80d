/*
 * Provides typed inflation of an OTP registration form layout and exposes its menu field and text
 * field. The form variable holds a MutableLiveData that the subclass sets through setForm. The
 * three-argument inflate uses the default component, and the four-argument one inflates the layout
 * and casts the result to this type.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.R;

public abstract class WalletLayoutFormOtpRegistrationBinding extends ViewDataBinding {

    @NonNull
    public final com.lannotix.core.ui.FormMenuField menuField;
    @NonNull
    public final com.lannotix.core.ui.FormTextField textField;
    /**
     * The field is declared with a raw MutableLiveData type, while setForm takes MutableLiveData
     * of OtpFormModel, so code reading this field directly gets no element type.
     */
    public androidx.lifecycle.MutableLiveData form;

    public WalletLayoutFormOtpRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lannotix.core.ui.FormMenuField menuField
        , com.lannotix.core.ui.FormTextField textField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuField = menuField;
        this.textField = textField;
    }
    /**
     * Implemented by the subclass; it is the only way this binding receives its form LiveData.
     */
    public abstract void setForm(@Nullable androidx.lifecycle.MutableLiveData<com.lannotix.wallet.data.OtpFormModel> Form);
    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static WalletLayoutFormOtpRegistrationBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
        @NonNull
    public static WalletLayoutFormOtpRegistrationBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable Object bindingComponent) {
        // The cast assumes the wallet_layout_form_otp_registration layout is bound to this class;
        // any other binding type would throw ClassCastException.
        return (WalletLayoutFormOtpRegistrationBinding)inflateInternal(inflater, R.layout.wallet_layout_form_otp_registration, root, attachToRoot, bindingComponent);
    }
}
