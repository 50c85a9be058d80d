/*
 * Renders the transfer-money form. A LiveData of a resource-wrapped form model drives the balance
 * text, the label colours, the transfer button's state and caption, and the amount field. A
 * contact supplies the name and wallet-name texts. setForm and setContact OR bits into mDirtyFlags
 * (0x1 for the form or its emissions, 0x2 for the contact, 0x4 for a full invalidation) and
 * request a rebind. executeBindings then runs two independent halves: mask 0x5 covers everything
 * from the form, and mask 0x6 everything from the contact.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import com.lannotix.core.mvvm.Resource;
import com.lannotix.wallet.R;

@SuppressWarnings("unchecked")
public class WalletFragmentTransferMoneyBindingImpl extends WalletFragmentTransferMoneyBinding {

    /**
     * Views found by resource id rather than by binding tag; slots 0 to 6 hold the tagged views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.transfer_text, 8);
        sViewsWithIds.put(R.id.flImage, 9);
        sViewsWithIds.put(R.id.ivIcon, 10);
    }

    public WalletFragmentTransferMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 11 spans slots 0 to 10, the icon at 10 being the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private WalletFragmentTransferMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parameter order of the base constructor; a mismatch throws
        // ClassCastException, or binds the wrong view when the types agree.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (com.lannotix.core.ui.FormTextField) bindings[3]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        // Clears the binding tags on the views that receive expressions, and on the root
        // ConstraintLayout in slot 0.
        this.balanceText.setTag(null);
        this.amountLabel.setTag(null);
        this.transferButton.setTag(null);
        this.walletNameText.setTag(null);
        this.amountField.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Leaves 0x4 pending; that bit passes both the 0x5 and the 0x6 masks, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a change made during this pass starts
        // a new one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass uses the same references.
        com.lannotix.data.wallet.ContactData contact = mContact;
        androidx.lifecycle.LiveData<Resource<com.lannotix.wallet.data.WalletContactFormModel>> form = mForm;
		java.lang.String contactWalletName = null;
		int androidxDatabindingViewDataBindingSafeUnboxColorAndroidxDatabindingViewDataBindingSafeUnboxFormIsTransferAmountGreaterColorSecondaryAccentColorColorColor_212124 = 0;
		java.lang.String formValueCurrentBalance = null;
		boolean androidxDatabindingViewDataBindingSafeUnboxFormValueShouldShowAmountEndIcon = false;
		java.lang.String contactName = null;
		java.lang.String formValueTransferAmountErrorMessage = null;
		boolean formIsTransferAmountGreater = false;
		java.lang.String formValueButtonDisplayMessage = null;
		java.lang.String formValueAmount = null;
		int androidxDatabindingViewDataBindingSafeUnboxColorAndroidxDatabindingViewDataBindingSafeUnboxFormIsTransferAmountGreaterColorSecondaryAccentColorColorColor_2121241 = 0;
		com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.WalletContactFormModel> formValue = null;
		boolean formValueEnabledButton = false;
		com.lannotix.wallet.data.WalletContactFormModel formValueData = null;

		// Form work is skipped when only the contact changed: with dirtyFlags 0x2, 0x2 & 0x5 is 0,
		// so colours, texts and field state are left as they are.
		long dirtyFlagsOrForm = dirtyFlags & 0x5L;
		if (dirtyFlagsOrForm != 0) {



				// A null form, value or data leaves every form-derived local at its default: null
				// strings and false flags.
				if (form != null) {
					// read form.getValue()
					formValue = form.getValue();
				}


				if (formValue != null) {
					// read form.getValue().getData()
					formValueData = formValue.getData();
				}


				// The error-message and button-message getters need a Context, which is taken from
				// the root view.
				if (formValueData != null) {
					// read form.getValue().getData().isTransferAmountGreater()
					formIsTransferAmountGreater = formValueData.isTransferAmountGreater();
					// read form.getValue().getData().getAmount()
					formValueAmount = formValueData.getAmount();
					// read form.getValue().getData().getTransferAmountErrorMessage(getRoot().getContext())
					formValueTransferAmountErrorMessage = formValueData.getTransferAmountErrorMessage(getRoot().getContext());
					// read form.getValue().getData().getButtonDisplayMessage(getRoot().getContext())
					formValueButtonDisplayMessage = formValueData.getButtonDisplayMessage(getRoot().getContext());
					// read form.getValue().getData().getEnabledButton()
					formValueEnabledButton = formValueData.getEnabledButton();
					// read form.getValue().getData().shouldShowAmountEndIcon()
					androidxDatabindingViewDataBindingSafeUnboxFormValueShouldShowAmountEndIcon = formValueData.shouldShowAmountEndIcon();
					// read form.getValue().getData().getCurrentBalance()
					formValueCurrentBalance = formValueData.getCurrentBalance();
				}
            // Adds 0x50 when the amount is greater and 0x28 otherwise; this changes only the local
            // copy, not mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(formIsTransferAmountGreater) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read getColorFromResource(amountLabel, formIsTransferAmountGreater ? R.color.secondaryAccentColor : R.color.color_212124)
                androidxDatabindingViewDataBindingSafeUnboxColorAndroidxDatabindingViewDataBindingSafeUnboxFormIsTransferAmountGreaterColorSecondaryAccentColorColorColor_2121241 = androidx.databinding.ViewDataBinding.getColorFromResource(amountLabel, formIsTransferAmountGreater ? R.color.secondaryAccentColor : R.color.color_212124);
                // read getColorFromResource(balanceText, formIsTransferAmountGreater ? R.color.secondaryAccentColor : R.color.color_212124)
                androidxDatabindingViewDataBindingSafeUnboxColorAndroidxDatabindingViewDataBindingSafeUnboxFormIsTransferAmountGreaterColorSecondaryAccentColorColorColor_212124 = androidx.databinding.ViewDataBinding.getColorFromResource(balanceText, formIsTransferAmountGreater ? R.color.secondaryAccentColor : R.color.color_212124);
        }
        // Contact half, run for 0x2 or 0x4; a null contact leaves both names null, so both texts
        // are set to null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (contact != null) {
                    // read contact.name
                    contactName = contact.getName();
                    // read contact.walletName
                    contactWalletName = contact.getWalletName();
                }
        }
        // Both the balance text and the amount label take secondaryAccentColor when
        // isTransferAmountGreater is true, and color_212124 otherwise, which includes the case
        // where no form data exists.
        if ((dirtyFlags & 0x5L) != 0) {

            this.balanceText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorAndroidxDatabindingViewDataBindingSafeUnboxFormIsTransferAmountGreaterColorSecondaryAccentColorColorColor_212124);
            this.balanceText.setText(formValueCurrentBalance);
            this.amountLabel.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorAndroidxDatabindingViewDataBindingSafeUnboxFormIsTransferAmountGreaterColorSecondaryAccentColorColorColor_2121241);
            // The enabled state and the caption both come from the form data; with no data the
            // button is disabled and its caption is set to null.
            this.transferButton.setEnabled(formValueEnabledButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferButton, formValueButtonDisplayMessage);
            // The amount field is given the error message, the end-icon flag and the amount
            // through the shared form-field adapters.
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.amountField, formValueTransferAmountErrorMessage);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.amountField, androidxDatabindingViewDataBindingSafeUnboxFormValueShouldShowAmountEndIcon);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.enableField(this.amountField, formValueAmount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletNameText, contactWalletName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, contactName);
        }
    }

    /**
     * Sets only 0x2, so the next pass refreshes the two name texts and none of the form views; 9
     * is the id that setVariable maps here.
     */
    public void setContact(com.lannotix.data.wallet.ContactData Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Registration happens before the field is stored, moving slot 0 from any earlier form to this
     * one so that its emissions set 0x1; passing null leaves nothing observed.
     */
    public void setForm(androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.WalletContactFormModel>> Form) {
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.WalletContactFormModel>>) Form);
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overwrites the flags with 0x4, the one bit shared by both masks, so the next pass refreshes
     * every view.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports whether any bit, from whatever source, is still waiting for executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes id 9 to setContact and id 20 to setForm; a value of the wrong type throws
     * ClassCastException, and unknown ids return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setContact((com.lannotix.data.wallet.ContactData) variable);
        }
        else if (20 == variableId) {
            setForm((androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.WalletContactFormModel>>) variable);
        }
        else { 
            variableSet = false; 
        }
        return variableSet;
    }

    /**
     * Only fieldId 0 sets 0x1; the true return lets the base class schedule the rebind.
     */
    private boolean onChangeForm(androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.WalletContactFormModel>> Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the form LiveData registered in setForm; it is the only slot, since the
     * constructor asks for one.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeForm((androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.WalletContactFormModel>>) object, fieldId);
        }
        return false;
    }



}
