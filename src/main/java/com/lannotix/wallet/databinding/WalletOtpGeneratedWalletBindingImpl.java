/*
 * Binds a WalletViewModel to the OTP wallet screen by handing the view model's OTP form LiveData
 * to the WalletOtpFormView. Each change is recorded as a bit in mDirtyFlags under a lock on this
 * object, and then a rebind is requested. executeBindings later takes and clears those bits in one
 * step and does the work. The constructor locates the views and then calls invalidateAll, so a
 * first pass runs even before any view model is set.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.wallet.R;

public class WalletOtpGeneratedWalletBindingImpl extends WalletOtpGeneratedWalletBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id and the slots they fill in the bindings array. Slot 0 (the root) and
        // slot 1 (the form view) are not listed here; they are located by layout tag, which is why
        // only those two have their tags cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTitleMobileNumber, 3);
        sViewsWithIds.put(R.id.tvDescNumber, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WalletOtpGeneratedWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WalletOtpGeneratedWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is the OTP form LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.lannotix.wallet.view.WalletOtpFormView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.otpFormView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because any bit within 0x7 makes executeBindings do
                // the same full pass.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 83 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and leaves state untouched.
        if (83 == variableId) {
            setViewModel((com.lannotix.wallet.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannotix.wallet.WalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtpModelFormLiveData((androidx.lifecycle.MutableLiveData<com.lannotix.wallet.data.OtpFormModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtpModelFormLiveData(androidx.lifecycle.MutableLiveData<com.lannotix.wallet.data.OtpFormModel> ViewModelOtpModelFormLiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which tells the caller a rebind is needed.
        // Other ids change nothing.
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
        synchronized(this) {
            // Reading and zeroing under the same lock means a change arriving mid-pass sets fresh
            // bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.lannotix.wallet.data.OtpFormModel> viewModelOtpModelFormLiveData = null;
        com.lannotix.wallet.WalletViewModel viewModel = mViewModel;
        com.lannotix.wallet.data.OtpFormModel viewModelOtpModelFormLiveDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.otpModelFormLiveData
                    viewModelOtpModelFormLiveData = viewModel.getOtpModelFormLiveData();
                }
            // Registers the current LiveData as local field 0 on every pass, so after a view model
            // swap, updates from the new LiveData reach onFieldChange. Example: setViewModel sets
            // 0x2, this pass re-reads the LiveData, and a later value change sets 0x1 and triggers
            // another pass.
            updateLiveDataRegistration(0, viewModelOtpModelFormLiveData);


                if (viewModelOtpModelFormLiveData != null) {
                    // read viewModel.otpModelFormLiveData.getValue()
                    viewModelOtpModelFormLiveDataGetValue = viewModelOtpModelFormLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The form view receives the LiveData object itself, not its value. With no view model
            // set, as on the first pass after construction, it receives null.
            com.lannotix.wallet.view.WalletOtpFormView.setLiveData(this.otpFormView, viewModelOtpModelFormLiveData);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.otpModelFormLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
