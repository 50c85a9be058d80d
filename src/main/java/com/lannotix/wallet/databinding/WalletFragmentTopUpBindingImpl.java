/*
 * Pushes top-up screen state into its views. The top-up button's enabled state comes from the view
 * model's top-up LiveData, and a text view shows the wallet detail string. Setters and LiveData
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose bits were set. The bits are 0x1 for a
 * LiveData emission, 0x2 for a new view model, 0x4 for a full invalidation and 0x8 for the wallet
 * detail.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import com.lannotix.core.mvvm.Resource;
import com.lannotix.wallet.R;

@SuppressWarnings("unchecked")
public class WalletFragmentTopUpBindingImpl extends WalletFragmentTopUpBinding {

    /**
     * Slots for views that are found by resource id rather than by binding tag; slots 0, 1 and 5
     * come from tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rv_top_up_list, 3);
        sViewsWithIds.put(R.id.bottom_app_bar, 4);
    }

    public WalletFragmentTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 6 covers slots 0 to 5; the balance text at 5 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WalletFragmentTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the top-up button and slot 0 the coordinator root; the 1 passed first allows
        // one observed field, slot 0, which holds the top-up LiveData.
        super(bindingComponent, root, 1
                , (com.google.android.material.bottomappbar.BottomAppBar) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.topUpButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Leaves 0x4 pending, and that bit falls inside both masks tested in executeBindings, so
        // the first pass fills every view.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // Copying and clearing the flags together means a change made during this pass sets fresh
        // bits and starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
		boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTopUpLiveDataValueIsAmountValid = false;
		androidx.lifecycle.LiveData<Resource<com.lannotix.wallet.data.TopUpModel>> viewModelTopUpLiveData = null;
		com.lannotix.wallet.WalletViewModel viewModel = mViewModel;
		com.lannotix.wallet.data.TopUpModel viewModelTopUpLiveDataValueData = null;
		com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel> viewModelTopUpLiveDataValue = null;

		// A new view model, a LiveData emission or an invalidation lands here. For example, after
		// setViewModel dirtyFlags is 0x2, so this block runs, but 0x2 & 0xc is 0 and the text is
		// left alone.
		long dirtyFlagsOrViewModel = dirtyFlags & 0x7L;
		if (dirtyFlagsOrViewModel != 0) {



				// Each link in the chain is null-checked; any null leaves isAmountValid at false,
				// so the button ends up disabled.
				if (viewModel != null) {
					// read viewModel.topUpLiveData
					viewModelTopUpLiveData = viewModel.getTopUpLiveData();
				}
				// Moves the slot-0 observation onto the current LiveData, replacing any earlier
				// one, so its emissions reach onFieldChange; with no view model, null is passed.
				updateLiveDataRegistration(0, viewModelTopUpLiveData);


				if (viewModelTopUpLiveData != null) {
					// read viewModel.topUpLiveData.getValue()
					viewModelTopUpLiveDataValue = viewModelTopUpLiveData.getValue();
				}


				if (viewModelTopUpLiveDataValue != null) {
					// read viewModel.topUpLiveData.getValue().getData()
					viewModelTopUpLiveDataValueData = viewModelTopUpLiveDataValue.getData();
				}


				if (viewModelTopUpLiveDataValueData != null) {
					// read viewModel.topUpLiveData.getValue().getData().isAmountValid()
					androidxDatabindingViewDataBindingSafeUnboxViewModelTopUpLiveDataValueIsAmountValid = viewModelTopUpLiveDataValueData.isAmountValid();
				}
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.topUpButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelTopUpLiveDataValueIsAmountValid);
        }
        // Flag 0x8 means walletDetail changed.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mWalletDetail);
        }
    }

    public void setViewModel(com.lannotix.wallet.WalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses 83, the same id that setVariable routes to this setter.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Sets only 0x8, so the next pass rewrites the text and leaves the button state as it was.
     */
    public void setWalletDetail(String WalletDetail) {
        this.mWalletDetail = WalletDetail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Replaces the flags with 0x4 instead of ORing; that one bit passes both masks, so every view
     * is refreshed.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after any setter call or
     * LiveData change.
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
     * Only id 83 is handled; any other id returns false and changes nothing.
     */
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
     * Only field id 0 sets 0x1; returning true lets the base class schedule the rebind, and other
     * ids return false with the flags untouched.
     */
    private boolean onChangeViewModelTopUpLiveData(androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel>> ViewModelTopUpLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is the only observed slot, matching the count of 1 given to the constructor.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopUpLiveData((androidx.lifecycle.MutableLiveData<com.lannotix.core.mvvm.Resource<com.lannotix.wallet.data.TopUpModel>>) object, fieldId);
        }
        return false;
    }



}
