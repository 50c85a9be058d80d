/*
 * Connects the wallet registration form view to the view model's form LiveData. A new view model
 * sets 0x2, an emission from the LiveData sets 0x1 and invalidateAll sets 0x4, and each schedules
 * a rebind. executeBindings claims the bits under the lock and, for any of them, passes the
 * current LiveData to the form view. The other views on the screen are only located, never
 * updated.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import com.lannotix.wallet.R;

@SuppressWarnings("unchecked")
public class WalletFragmentWalletDetailsBindingImpl extends WalletFragmentWalletDetailsBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six views are found by id; only the form at slot 1 and the root at slot 0 come from
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.error_nudge, 4);
        sViewsWithIds.put(R.id.error_nudge_icon, 5);
        sViewsWithIds.put(R.id.tv_terms_and_conditions_wallet, 6);
        sViewsWithIds.put(R.id.button_next, 7);
    }

    public WalletFragmentWalletDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 8 spans slots 0 to 7, the next button at 7 being the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private WalletFragmentWalletDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.lannotix.wallet.view.WalletFormView) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Only the form view and the root carry binding tags to clear.
        this.walletForm.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // 0x4 falls within the 0x7 mask, so the first pass hands the form view its LiveData.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.lannotix.wallet.view.WalletRegistrationForm> viewModelFormLiveData = null;
		com.lannotix.wallet.view.WalletRegistrationForm viewModelFormLiveDataValue = null;
		com.lannotix.wallet.WalletViewModel viewModel = mViewModel;

		// No narrower mask exists, so a new view model, an emission or an invalidation all rerun
		// the same reads.
		long dirtyFlagsOrViewModel = dirtyFlags & 0x7L;
		if (dirtyFlagsOrViewModel != 0) {



				// Without a view model the LiveData stays null, and null is what the form view
				// receives.
				if (viewModel != null) {
					// read viewModel.formLiveData
					viewModelFormLiveData = viewModel.getFormLiveData();
				}
				// Observes the current LiveData in slot 0, replacing any earlier one, so its
				// emissions set 0x1 through onFieldChange.
				updateLiveDataRegistration(0, viewModelFormLiveData);


				if (viewModelFormLiveData != null) {
					// read viewModel.formLiveData.getValue()
					viewModelFormLiveDataValue = viewModelFormLiveData.getValue();
				}
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the LiveData rather than its value, so every pass, even one caused by an
            // emission, gives the form view the same reference.
            com.lannotix.wallet.view.WalletFormView.setLiveData(this.walletForm, viewModelFormLiveData);
        }
    }

    public void setViewModel(com.lannotix.wallet.WalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 83 is the id that setVariable maps to this setter.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overwrites the flags with 0x4, which alone reruns the whole 0x7 block.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setViewModel((com.lannotix.wallet.WalletViewModel) variable);
        }
        else { 
            variableSet = false; 
        }
        return variableSet;
    }

    /**
     * Field id 0 sets 0x1 and returns true to schedule a rebind; any other id is ignored.
     */
    private boolean onChangeViewModelFormLiveData(androidx.lifecycle.MutableLiveData<com.lannotix.wallet.view.WalletRegistrationForm> ViewModelFormLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormLiveData((androidx.lifecycle.MutableLiveData<com.lannotix.wallet.view.WalletRegistrationForm>) object, fieldId);
        }
        return false;
    }



}
