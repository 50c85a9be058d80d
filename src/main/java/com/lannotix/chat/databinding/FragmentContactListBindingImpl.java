/*
 * Binds the contact list layout to a ContactsViewModel. setViewModel, or a new value in the
 * model's controls LiveData, sets bits in mDirtyFlags. executeBindings then turns the current
 * ControlFlags into the visibility of six views and the import contact text. mDirtyFlags is read
 * and written only under the instance lock, and the binding pass takes a copy of it and clears it
 * before reading the model. Any of the three low bits makes the pass recompute every bound value.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.chat.R;

public class FragmentContactListBindingImpl extends FragmentContactListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 belong to the views that receive bound values (for example, slot 5 is the
        // refresh button and slot 2 the import contact text), so the id-only views start at 7 and
        // the array holds 19 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.btn_back, 8);
        sViewsWithIds.put(R.id.iv_request_contact, 9);
        sViewsWithIds.put(R.id.edit_text_search, 10);
        sViewsWithIds.put(R.id.rv_contacts, 11);
        sViewsWithIds.put(R.id.clPlaceholder, 12);
        sViewsWithIds.put(R.id.ivPlaceholder, 13);
        sViewsWithIds.put(R.id.tvPlaceholder, 14);
        sViewsWithIds.put(R.id.iv_no_permission, 15);
        sViewsWithIds.put(R.id.tv_no_access, 16);
        sViewsWithIds.put(R.id.tv_no_access_msg, 17);
        sViewsWithIds.put(R.id.tv_allow_access, 18);
    }

    public FragmentContactListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which executeBindings uses to register the
        // controls LiveData as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lannotix.phoenix.components.ListView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The six views that receive values in executeBindings, and the root, have their tags
        // reset to null once they are mapped.
        this.refreshButton.setTag(null);
        this.resultsLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.permissionRejectedLayout.setTag(null);
        this.permissionRequestLayout.setTag(null);
        this.importContactText.setTag(null);
        this.refreshLabel.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x4, so the first pass updates all bound views even before a model
        // is set; with no model, they all end up GONE and the text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because the 0x4 bit alone makes the
                // pass recompute everything.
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

    /**
     * Routes variable id 76 to setViewModel; any other id returns false, which tells the caller
     * the variable was not handled. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the id of the viewModel variable, as notified in setViewModel
        if (76 == variableId) {
            setViewModel((com.lannotix.chat.viewmodel.ContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannotix.chat.viewmodel.ContactsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any pending 0x1 or 0x4 bit, so a change already waiting is not lost.
            mDirtyFlags |= 0x2L;
        }
        // Property listeners learn that id 76 changed before the rebind is scheduled.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the controls LiveData registered in executeBindings; any other
                // id reports no change.
                return onChangeViewModelControlsLiveData((androidx.lifecycle.LiveData<com.lannotix.chat.viewmodel.ContactsViewModel.ControlFlags>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelControlsLiveData(androidx.lifecycle.LiveData<com.lannotix.chat.viewmodel.ContactsViewModel.ControlFlags> ViewModelControlsLiveData, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; a true result lets the base class
        // schedule a rebind, and other field ids are ignored.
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
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once means the whole pass uses the same model, even if setViewModel
        // runs in the meantime.
        com.lannotix.chat.viewmodel.ContactsViewModel viewModel = mViewModel;
        java.lang.String importContactText = null;
        int refreshVisibility = 0;
        int resultsVisibility = 0;
        int permissionRejectedVisibility = 0;
        int permissionRequestVisibility = 0;

        // 0x7 covers all three source bits. For example, after only setViewModel the flags are
        // 0x2, and 0x2 & 0x7 = 2, so everything is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<com.lannotix.chat.viewmodel.ContactsViewModel.ControlFlags> viewModelControlsLiveData = null;
            if (viewModel != null) {
                viewModelControlsLiveData = viewModel.getControlsLiveData();
            }
            // Registers local field 0 on the current LiveData and drops the observer on any
            // previous one; a null LiveData only unregisters.
            updateLiveDataRegistration(0, viewModelControlsLiveData);

            com.lannotix.chat.viewmodel.ContactsViewModel.ControlFlags viewModelControlsLiveDataGetValue = null;
            if (viewModelControlsLiveData != null) {
                viewModelControlsLiveDataGetValue = viewModelControlsLiveData.getValue();
            }

            boolean viewModelShowRefreshButton = false;
            boolean viewModelShowResults = false;
            boolean viewModelShowPermissionRejectedUI = false;
            boolean viewModelShowPermissionRequestUI = false;
            // With no ControlFlags value yet, all four booleans stay false and importContactText
            // stays null, so every section is hidden.
            if (viewModelControlsLiveDataGetValue != null) {
                viewModelShowRefreshButton = viewModelControlsLiveDataGetValue.getShowRefreshButton();
                viewModelShowResults = viewModelControlsLiveDataGetValue.showResults();
                importContactText = viewModelControlsLiveDataGetValue.getImportContactText(getRoot().getContext());
                viewModelShowPermissionRejectedUI = viewModelControlsLiveDataGetValue.showPermissionRejectedUI();
                viewModelShowPermissionRequestUI = viewModelControlsLiveDataGetValue.showPermissionRequestUI();
            }

            // Each pair of bits records which way one boolean went: refresh 0x100 or 0x80, results
            // 0x10 or 0x8, permission rejected 0x400 or 0x200, permission request 0x40 or 0x20.
            // These bits go only into the local copy, not into mDirtyFlags.
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelShowRefreshButton ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelShowResults ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelShowPermissionRejectedUI ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelShowPermissionRequestUI ? 0x40L : 0x20L;
            }

            // Hidden sections use GONE, so they take no layout space; for example, showResults
            // false gives resultsVisibility GONE.
            refreshVisibility = viewModelShowRefreshButton ? View.VISIBLE : View.GONE;
            resultsVisibility = viewModelShowResults ? View.VISIBLE : View.GONE;
            permissionRejectedVisibility = viewModelShowPermissionRejectedUI ? View.VISIBLE : View.GONE;
            permissionRequestVisibility = viewModelShowPermissionRequestUI ? View.VISIBLE : View.GONE;
        }
        // The same mask guards the view updates, because the defaults above are 0, which equals
        // View.VISIBLE; without the guard, a pass with no dirty source bit would show every
        // section.
        if ((dirtyFlags & 0x7L) != 0) {
            this.refreshButton.setVisibility(refreshVisibility);
            this.resultsLayout.setVisibility(resultsVisibility);
            this.permissionRejectedLayout.setVisibility(permissionRejectedVisibility);
            this.permissionRequestLayout.setVisibility(permissionRequestVisibility);
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.importContactText, importContactText);
            // The refresh label uses refreshVisibility, so it is shown and hidden together with
            // the refresh button.
            this.refreshLabel.setVisibility(refreshVisibility);
        }
    }
    // dirty flags: 0x1 viewModel.controlsLiveData, 0x2 viewModel, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
