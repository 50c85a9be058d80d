/*
 * Binds one amount text field to two LiveData sources of Resource<TopUpModel>. The form variable
 * drives the field's error message and end icon. The view model's top-up LiveData drives the value
 * passed to enableField. Setters and change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then runs only the branches whose bits are set. For example, a change in
 * the form's value reaches onFieldChange with slot 1 and sets 0x2. Then 0x2 & 0xa is non-zero and
 * 0x2 & 0xd is zero, so only the error and icon are rewritten.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class WalletLayoutInputAmountTextFieldBindingImpl extends WalletLayoutInputAmountTextFieldBinding {

    public WalletLayoutInputAmountTextFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the ConstraintLayout root and 1 is the amount field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private WalletLayoutInputAmountTextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields. Slot 0 is the view model's top-up LiveData and slot 1 is the form
        // LiveData.
        super(bindingComponent, root, 2
            , (com.lannotix.core.ui.FormTextField) bindings[1]
            );
        this.amountField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces the first pass to write both the form-driven and the view-model-driven values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 & 0xa = 0x8 and 0x8 & 0xd = 0x8, so a full invalidation runs both branches
                // of executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 and 83 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (20 == variableId) {
            setForm((androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel>>) variable);
        }
        else if (83 == variableId) {
            setViewModel((com.lannotix.wallet.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForm(@Nullable androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel>> Form) {
        // Moves the slot 1 observer to the new LiveData before storing it, so its value changes
        // mark bit 0x2.
        updateLiveDataRegistration(1, (androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel>>) Form);
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lannotix.wallet.WalletViewModel ViewModel) {
        // The view model itself is not observed. Bit 0x4 makes the next pass fetch its top-up
        // LiveData and register that in slot 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides which bit a change sets: 0 sets 0x1 and 1 sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopUpLiveData((androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel>>) object, fieldId);
            case 1 :
                return onChangeForm((androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopUpLiveData(androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel>> ViewModelTopUpLiveData, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForm(androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel>> Form, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes that arrive during this pass set fresh bits
            // for the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel>> form = mForm;
        java.lang.String formValueDataAmountErrorMessage = null;
        com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel> formValue = null;
        boolean formValueDataShowAmountEndIcon = false;
        com.lannotix.wallet.WalletViewModel viewModel = mViewModel;
        com.lannotix.wallet.data.TopUpModel formValueData = null;
        androidx.lifecycle.LiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel>> viewModelTopUpLiveData = null;
        java.lang.String viewModelTopUpLiveDataValueDataAmount = null;
        com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel> viewModelTopUpLiveDataValue = null;
        com.lannotix.wallet.data.TopUpModel viewModelTopUpLiveDataValueData = null;

        // 0xa is the form bit 0x2 together with the full bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                if (form != null) {
                    // read form.getValue()
                    formValue = form.getValue();
                }


                // Each null along the form, Resource, data chain leaves the defaults, so the
                // adapters receive a null error and false.
                if (formValue != null) {
                    // read form.getValue().getData()
                    formValueData = formValue.getData();
                }


                if (formValueData != null) {
                    // read form.getValue().getData().getAmountErrorMessage()
                    formValueDataAmountErrorMessage = formValueData.getAmountErrorMessage(getRoot().getContext());
                    // read form.getValue().getData().shouldShowAmountEndIcon()
                    formValueDataShowAmountEndIcon = formValueData.shouldShowAmountEndIcon();
                }
        }
        // 0xd is the top-up bit 0x1, the view model bit 0x4 and the full bit 0x8. A new view model
        // alone (0x4) runs this branch but not the form branch.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getTopUpLiveData()
                    viewModelTopUpLiveData = viewModel.getTopUpLiveData();
                }
                // Runs on every pass through this branch. A new view model's LiveData replaces the
                // previous observer, and a null removes it.
                updateLiveDataRegistration(0, viewModelTopUpLiveData);


                if (viewModelTopUpLiveData != null) {
                    // read viewModel.getTopUpLiveData().getValue()
                    viewModelTopUpLiveDataValue = viewModelTopUpLiveData.getValue();
                }


                if (viewModelTopUpLiveDataValue != null) {
                    // read viewModel.getTopUpLiveData().getValue().getData()
                    viewModelTopUpLiveDataValueData = viewModelTopUpLiveDataValue.getData();
                }


                if (viewModelTopUpLiveDataValueData != null) {
                    // read viewModel.getTopUpLiveData().getValue().getData().getAmount()
                    viewModelTopUpLiveDataValueDataAmount = viewModelTopUpLiveDataValueData.getAmount();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.amountField, formValueDataAmountErrorMessage);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.amountField, formValueDataShowAmountEndIcon);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The amount comes from the view model's LiveData, while the error and icon come from
            // the form's. The two LiveData objects can be different instances.
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.enableField(this.amountField, viewModelTopUpLiveDataValueDataAmount);
        }
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the mask with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topUpLiveData
        flag 1 (0x2L): form
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
