/*
 * Binds a scan-to-pay layout to a WalletViewModel. It resolves the layout's views and an included
 * header binding into fields, watches the view model's form LiveData, and on each rebind enables
 * the submit button from the form's amount check and passes that LiveData to the form view.
 * Setters and change callbacks only set bits in mDirtyFlags under the object lock and then request
 * a rebind. executeBindings later takes and clears those bits in one step and applies only what
 * its 0xd mask covers. The included header keeps its own flags and is rebound at the end of every
 * pass.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lannotix.wallet.R;

public class WalletFragmentWalletPayViaScanBindingImpl extends WalletFragmentWalletPayViaScanBinding {

    /**
     * Describes one include inside the root view at index 0: the header layout, whose binding is
     * stored in slot 3 of the six-entry bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots for views that are found by id: the toolbar goes to
     * slot 4 and the vendor name text to slot 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"wallet_layout_top_up_header"},
            new int[] {3},
            new int[] {R.layout.wallet_layout_top_up_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_vendor_name, 5);
    }

    public WalletFragmentWalletPayViaScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns six entries: 0 root, 1 form view, 2
        // submit button, 3 header binding, 4 toolbar, 5 vendor text. The private constructor casts
        // by these indices, so they must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WalletFragmentWalletPayViaScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 for the form LiveData and slot 1 for the
        // header binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.lannotix.wallet.view.WalletPayViaScanFormView) bindings[1]
            , (com.lannotix.wallet.databinding.WalletLayoutTopUpHeaderBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slots 1 and 2 are not listed in sViewsWithIds, so mapBindings finds these views by their
        // layout tags; the tags are cleared once the views are resolved.
        this.submitButton.setTag(null);
        this.scanForm.setTag(null);
        setContainedBinding(this.headerBinding);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after every field and tag is set, so the first rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 3 (0x8). Because 0x8 lies inside the 0xd mask, the
                // next pass rebinds the button and the form even when no view model has been set.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the header does, so a caller
        // waiting for a settled UI also waits on the header.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 83 is handled, and it is routed through setViewModel. Any other id
        // leaves the state untouched and returns false.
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
            // Flag 2 (0x4) lies in the 0xd mask, so the next pass rereads the LiveData from the
            // new view model. If that view model is null, the button ends up disabled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that updateLiveDataRegistration fills in executeBindings, and id
        // 1 is the header. A true result marks a rebind as needed; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayViaScanFormLiveData((androidx.lifecycle.MutableLiveData<com.lannotix.wallet.view.WalletPayViaScanForm>) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((com.lannotix.wallet.databinding.WalletLayoutTopUpHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayViaScanFormLiveData(androidx.lifecycle.MutableLiveData<com.lannotix.wallet.view.WalletPayViaScanForm> ViewModelPayViaScanFormLiveData, int fieldId) {
        // Only field id 0 marks this slot dirty; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(com.lannotix.wallet.databinding.WalletLayoutTopUpHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 1 (0x2) is outside the mask: 0x2 & 0xd is 0, so a header change rebinds
                    // none of this binding's own views, and only executeBindingsOn(headerBinding)
                    // does work.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included header on the same lifecycle as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means that a change arriving while
            // the views are being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.lannotix.wallet.view.WalletPayViaScanForm> viewModelPayViaScanFormLiveData = null;
        boolean viewModelPayViaScanFormLiveDataIsAmountValid = false;
        com.lannotix.wallet.view.WalletPayViaScanForm viewModelPayViaScanFormLiveDataValue = null;
        com.lannotix.wallet.WalletViewModel viewModel = mViewModel;

        // 0xd covers flags 0, 2 and 3. After setViewModel the flags are 0x4, and 0x4 & 0xd = 0x4,
        // so this block runs; with only the header bit 0x2 set, it is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.payViaScanFormLiveData
                    viewModelPayViaScanFormLiveData = viewModel.getPayViaScanFormLiveData();
                }
                // Registers slot 0 on every qualifying pass, so the observed LiveData follows
                // whichever view model is current.
                updateLiveDataRegistration(0, viewModelPayViaScanFormLiveData);


                if (viewModelPayViaScanFormLiveData != null) {
                    // read viewModel.payViaScanFormLiveData.getValue()
                    viewModelPayViaScanFormLiveDataValue = viewModelPayViaScanFormLiveData.getValue();
                }
                // Each step is guarded against null: a missing view model, a missing LiveData, or
                // a missing current form value all leave isAmountValid false.
                if (viewModelPayViaScanFormLiveDataValue != null) {
                    // read viewModel.payViaScanFormLiveData.getValue().isAmountValid()
                    viewModelPayViaScanFormLiveDataIsAmountValid = viewModelPayViaScanFormLiveDataValue.isAmountValid();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The button's enabled state follows the form's amount check. The form view receives
            // the LiveData itself, or null.
            this.submitButton.setEnabled(viewModelPayViaScanFormLiveDataIsAmountValid);
            com.lannotix.wallet.view.WalletPayViaScanFormView.setLiveData(this.scanForm, viewModelPayViaScanFormLiveData);
        }
        // Runs on every pass regardless of this binding's flags, so the header applies its own
        // pending changes.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.payViaScanFormLiveData
        flag 1 (0x2L): headerBinding
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
