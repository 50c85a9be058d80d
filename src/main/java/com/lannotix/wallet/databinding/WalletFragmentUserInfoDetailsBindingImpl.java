/*
 * Keeps the user-info screen in step with the view model's profile-form LiveData. The save
 * button's enabled state comes from the form's isSaveButtonEnabled, and the form view is handed
 * the LiveData itself. A new view model (0x2), an emission from that LiveData (0x1) or a full
 * invalidation (0x4) each set a bit in mDirtyFlags and request a rebind. executeBindings claims
 * the bits and, for any of the three, reapplies both views.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import com.lannotix.wallet.R;

@SuppressWarnings("unchecked")
public class WalletFragmentUserInfoDetailsBindingImpl extends WalletFragmentUserInfoDetailsBinding {

    /**
     * Id-mapped slots: the toolbar at 3 and the scroll view at 4 carry no binding expressions.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
    }

    public WalletFragmentUserInfoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 spans slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private WalletFragmentUserInfoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (com.lannotix.wallet.view.WalletUserInfoFormView) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        // Clears the binding tags on the button, the form view and the root ConstraintLayout,
        // which are the views found by tag.
        this.saveButton.setTag(null);
        this.userInfoForm.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass runs the whole 0x7 block.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.lannotix.wallet.view.WalletUserInfoForm> viewModelFormProfileLiveData = null;
		boolean viewModelFormProfileLiveDataValueIsSaveButtonEnabled = false;
		com.lannotix.wallet.view.WalletUserInfoForm viewModelFormProfileLiveDataValue = null;
		com.lannotix.wallet.WalletViewModel viewModel = mViewModel;

		// There is no narrower mask, so any of the three bits reruns the chain and refreshes both
		// views.
		long dirtyFlagsOrViewModel = dirtyFlags & 0x7L;
		if (dirtyFlagsOrViewModel != 0) {



				// Without a view model the LiveData stays null, so the button is disabled and the
				// form view receives null.
				if (viewModel != null) {
					// read viewModel.formProfileLiveData
					viewModelFormProfileLiveData = viewModel.getFormProfileLiveData();
				}
				// Moves the slot-0 observation to the current LiveData so that later emissions
				// come back through onFieldChange.
				updateLiveDataRegistration(0, viewModelFormProfileLiveData);


				if (viewModelFormProfileLiveData != null) {
					// read viewModel.formProfileLiveData.getValue()
					viewModelFormProfileLiveDataValue = viewModelFormProfileLiveData.getValue();
				}


				if (viewModelFormProfileLiveDataValue != null) {
					// read viewModel.formProfileLiveData.getValue().isSaveButtonEnabled()
					viewModelFormProfileLiveDataValueIsSaveButtonEnabled = viewModelFormProfileLiveDataValue.isSaveButtonEnabled();
				}
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.saveButton.setEnabled(viewModelFormProfileLiveDataValueIsSaveButtonEnabled);
            // Receives the LiveData object, not its value, so the form view gets the same
            // reference on every pass, including passes caused by that LiveData's own emissions.
            com.lannotix.wallet.view.WalletUserInfoFormView.setLiveData(this.userInfoForm, viewModelFormProfileLiveData);
        }
    }

    public void setViewModel(com.lannotix.wallet.WalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 83 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Replaces all flags with 0x4, which alone passes the 0x7 mask.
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
     * Only fieldId 0 sets 0x1 and returns true so that a rebind is scheduled; other ids are
     * ignored.
     */
    private boolean onChangeViewModelFormProfileLiveData(androidx.lifecycle.MutableLiveData<com.lannotix.wallet.view.WalletUserInfoForm> ViewModelFormProfileLiveData, int fieldId) {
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
                return onChangeViewModelFormProfileLiveData((androidx.lifecycle.MutableLiveData<com.lannotix.wallet.view.WalletUserInfoForm>) object, fieldId);
        }
        return false;
    }



}
