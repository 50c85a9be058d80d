/*
 * Holds the view references and two bound variables for the transfer-money screen. One variable is
 * a contact whose names fill text views; the other is a LiveData holding the resource-wrapped form
 * state. The concrete subclass implements both setters so that each flags its change and schedules
 * a rebind. The view references are assigned once, in the constructor.
 */
package com.lannotix.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.core.mvvm.Resource;
import com.lannotix.core.ui.FormTextField;
import com.lannotix.data.wallet.ContactData;
import com.lannotix.wallet.data.WalletContactFormModel;

public abstract class WalletFragmentTransferMoneyBinding extends ViewDataBinding {

    public final AppCompatTextView balanceText;
    public final AppCompatTextView amountLabel;
    public final AppCompatButton transferButton;
    public final AppCompatTextView walletNameText;
    /**
     * A custom form field; the binding passes it the amount, its error message and an end-icon
     * flag.
     */
    public final FormTextField amountField;
    public final FrameLayout imageFrame;
    public final AppCompatTextView icon;
    public final AppCompatTextView nameText;
    public final Toolbar toolbar;

    /**
     * Not observed, so a change inside the same contact object appears only after setContact is
     * called again.
     */
    public ContactData mContact;
    /**
     * Once set through setForm, it is observed in slot 0, so each emission refreshes the views
     * driven by the form.
     */
    public MutableLiveData<Resource<WalletContactFormModel>> mForm;

    /**
     * Views arrive already cast from the bindings array; the local field count fixes how many
     * observable slots exist.
     */
    public WalletFragmentTransferMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView balanceText, AppCompatTextView amountLabel,
                                                 AppCompatButton transferButton, AppCompatTextView walletNameText, FormTextField amountField, FrameLayout imageFrame,
                                                 AppCompatTextView icon, AppCompatTextView nameText, Toolbar toolbar, AppCompatTextView transferText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.amountLabel = amountLabel;
        this.transferButton = transferButton;
        this.walletNameText = walletNameText;
        this.amountField = amountField;
        this.imageFrame = imageFrame;
        this.icon = icon;
        this.nameText = nameText;
        this.toolbar = toolbar;

    }

    public abstract void setContact(ContactData contact);

    public abstract void setForm(MutableLiveData<Resource<WalletContactFormModel>> form);

}
