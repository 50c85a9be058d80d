/*
 * Binds a form layout with a menu field and a text field to a LiveData of OtpFormModel, and tracks
 * pending work in the bit mask mDirtyFlags. setForm and value changes of the observed LiveData set
 * bit 0x1, and invalidateAll sets bit 0x2. Each then asks for a rebind, which leads to
 * executeBindings. That method reads and clears the mask under the object lock, reads the current
 * model, and pushes its strings and flags to both fields through FormTextFieldBindingAdapter. Bit
 * 0x2 also turns off the menu field's end icon, which form changes alone never do.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class WalletLayoutFormOtpRegistrationBindingImpl extends WalletLayoutFormOtpRegistrationBinding {

    public WalletLayoutFormOtpRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the root's binding tags. No id map is passed, so
        // the casts below fix the slots: 0 is the ConstraintLayout, 1 the menu field and 2 the
        // text field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private WalletLayoutFormOtpRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the form LiveData registered in
        // setForm.
        super(bindingComponent, root, 1
            , (com.lannotix.core.ui.FormMenuField) bindings[1]
            , (com.lannotix.core.ui.FormTextField) bindings[2]
            );
        // Tags that mapBindings read are cleared once the views are captured.
        this.menuField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textField.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every field, even before any
        // form is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bit. Because 0x2 & 0x3 = 0x2 and 0x2 & 0x2 =
                // 0x2, the next pass runs every branch of executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This layout has no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the same id setForm passes to notifyPropertyChanged. Any other id returns false so
        // the caller knows this binding has no such variable.
        if (20 == variableId) {
            setForm((androidx.lifecycle.MutableLiveData<com.lannotix.wallet.data.OtpFormModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForm(@Nullable androidx.lifecycle.MutableLiveData<com.lannotix.wallet.data.OtpFormModel> Form) {
        // Moves the slot 0 observer to the new LiveData before storing it, so later value changes
        // arrive at onFieldChange with localFieldId 0. A null form leaves nothing observed.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.lannotix.wallet.data.OtpFormModel>) Form);
        this.mForm = Form;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from the constructor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so every other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeForm((androidx.lifecycle.MutableLiveData<com.lannotix.wallet.data.OtpFormModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForm(androidx.lifecycle.MutableLiveData<com.lannotix.wallet.data.OtpFormModel> Form, int fieldId) {
        // Only fieldId 0 marks the form dirty and returns true, which lets the base class schedule
        // a rebind. Other ids return false and cause no pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the same lock the setters use. A change that lands
        // during binding sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.lannotix.wallet.data.OtpFormModel> form = mForm;
        java.lang.String formDialCodeViewsDialCodeDisplay = null;
        java.lang.String formDialCodeViewsDialCodeErrorMessage = null;
        java.lang.String formDialCodeViewsCountryName = null;
        java.lang.String formMobileNumberViewsMobileNumberErrorMessage = null;
        boolean formMobileNumberViewsMobileNumberViewsShowEndIcon = false;
        // These defaults mean a null form or null value pushes null strings and false to the
        // adapters.
        com.lannotix.wallet.data.OtpFormModel formValue = null;

        // 0x3 covers the form bit and the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {



                if (form != null) {
                    // read form.getValue()
                    formValue = form.getValue();
                }


                if (formValue != null) {
                    // read form.getValue().getMobileNumberErrorMessage()
                    formMobileNumberViewsMobileNumberErrorMessage = formValue.getMobileNumberErrorMessage(getRoot().getContext());
                    // read form.getValue().shouldShowMobileNumberEndIcon()
                    formMobileNumberViewsMobileNumberViewsShowEndIcon = formValue.shouldShowMobileNumberEndIcon();
                    // read form.getValue().getDialCodeForDisplay()
                    formDialCodeViewsDialCodeDisplay = formValue.getDialCodeForDisplay();
                    // read form.getValue().getCountryName()
                    formDialCodeViewsCountryName = formValue.getCountryName();
                    // read form.getValue().getDialCodeErrorMessage()
                    formDialCodeViewsDialCodeErrorMessage = formValue.getDialCodeErrorMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The country name becomes the menu field's hint, and the dial-code display text goes
            // to enableField.
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setHint(this.menuField, formDialCodeViewsCountryName);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.menuField, formDialCodeViewsDialCodeErrorMessage);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.enableField(this.menuField, formDialCodeViewsDialCodeDisplay);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.textField, formMobileNumberViewsMobileNumberErrorMessage);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.textField, formMobileNumberViewsMobileNumberViewsShowEndIcon);
        }
        // Runs only on full invalidation, so a later setForm leaves the menu field's end icon as
        // the adapter left it.
        if ((dirtyFlags & 0x2L) != 0) {

            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.menuField, false);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): form
        flag 1 (0x2L): null
    flag mapping end*/
}
