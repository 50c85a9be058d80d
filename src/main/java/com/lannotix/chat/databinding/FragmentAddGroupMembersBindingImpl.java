/*
 * Binds the add-group-members layout to two nullable flags and a contacts view model. Setters and
 * change callbacks only record work as bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits, recomputes only the expressions whose bits are set, and
 * writes visibility and text to the views. Bit 0x1 marks a change in the included binding, 0x2 a
 * new control-flags value, 0x4 and 0x8 the two flags, 0x10 the view model and 0x20 a full
 * invalidation.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.chat.R;

public class FragmentAddGroupMembersBindingImpl extends FragmentAddGroupMembersBinding {

    /**
     * Layout index 0, the root, includes the empty-state layout, whose binding is stored at slot 9
     * of the 21-slot array that mapBindings fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_app_contact"},
            new int[] {9},
            new int[] {R.layout.layout_empty_app_contact});
        // Views that have an id but no binding expression map to slots 10 to 20 of the same array;
        // slots 0 to 8 hold the root and the views located for expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.cl_toolBar, 11);
        sViewsWithIds.put(R.id.btn_back, 12);
        sViewsWithIds.put(R.id.iv_request_contact, 13);
        sViewsWithIds.put(R.id.rv_contacts, 14);
        sViewsWithIds.put(R.id.iv_no_permission, 15);
        sViewsWithIds.put(R.id.tv_no_access, 16);
        sViewsWithIds.put(R.id.tv_no_access_msg, 17);
        sViewsWithIds.put(R.id.tv_allow_access, 18);
        sViewsWithIds.put(R.id.btn_create_group, 19);
        sViewsWithIds.put(R.id.memberRvHorizontal, 20);
    }
    /**
     * Container at slot 8 whose visibility follows the group-enabled flag; it is reachable only
     * from this class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    /**
     * mapBindings walks the view tree once and returns the 21 located views and the included
     * binding, which the private constructor then casts into place.
     */
    public FragmentAddGroupMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot and the parameter order of the superclass
     * constructor, or construction fails with ClassCastException; for example, slot 5 becomes
     * searchEditText and slot 9 the included binding. The 2 reserves observable slot 0 for the
     * included binding and slot 1 for the control-flags LiveData.
     */
    private FragmentAddGroupMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.lannotix.phoenix.components.ButtonView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.lannotix.chat.databinding.LayoutEmptyAppContactBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.lannotix.phoenix.components.ListView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lannotix.phoenix.components.ListView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Once located, the bound views lose the tags that mapBindings used to find them.
        this.allowAccessLayout.setTag(null);
        this.importContactText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Makes this binding the container of the included one, so rebind requests from the
        // included binding are routed through this binding.
        setContainedBinding(this.emptyAppContactsLayout);
        this.noAccessLayout.setTag(null);
        this.noPermissionLayout.setTag(null);
        this.refreshButtonText.setTag(null);
        this.requestContactImage.setTag(null);
        this.searchEditText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until a variable is set.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than ORing it in. That bit falls inside all three masks tested in
     * executeBindings, so every expression is recomputed. The included binding is invalidated as
     * well, so the whole tree rebinds.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        emptyAppContactsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or the included binding has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyAppContactsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes the integer variable ids to the matching setters and returns false for any other id.
     * A value of the wrong type throws ClassCastException, while null is stored as is.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setShowEmptyAppContacts((java.lang.Boolean) variable);
        }
        else if (66 == variableId) {
            setSetGroupEnabled((java.lang.Boolean) variable);
        }
        else if (76 == variableId) {
            setViewModel((com.lannotix.chat.viewmodel.ContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit under the lock, notifies listeners of that
     * property and asks for a rebind. The field itself is written outside the lock and is read
     * only later, by executeBindings.
     */
    @Override
    public void setShowEmptyAppContacts(@Nullable java.lang.Boolean ShowEmptyAppContacts) {
        this.mShowEmptyAppContacts = ShowEmptyAppContacts;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setSetGroupEnabled(@Nullable java.lang.Boolean SetGroupEnabled) {
        this.mSetGroupEnabled = SetGroupEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lannotix.chat.viewmodel.ContactsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included binding too, since the owner decides when
     * LiveData observation is active.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyAppContactsLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the included binding and slot 1 the control-flags LiveData. A true result tells
     * the caller a rebind is needed, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView9(((com.lannotix.chat.databinding.LayoutEmptyAppContactBinding) object), fieldId);
            case 1 :
                return onChangeViewModelControlsLiveData(((androidx.lifecycle.LiveData<com.lannotix.chat.viewmodel.ContactsViewModel.ControlFlags>) object), fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true; any other field id is ignored.
     */
    private boolean onChangeMboundView9(com.lannotix.chat.databinding.LayoutEmptyAppContactBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for the LiveData in slot 1, whose field id 0 sets bit 0x2.
     */
    private boolean onChangeViewModelControlsLiveData(androidx.lifecycle.LiveData<com.lannotix.chat.viewmodel.ContactsViewModel.ControlFlags> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change made while the views are being
     * updated sets fresh bits and leads to another pass. The variable fields are read once into
     * locals.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showEmptyAppContacts = mShowEmptyAppContacts;
        java.lang.Boolean setGroupEnabled = mSetGroupEnabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowEmptyAppContacts = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSetGroupEnabled = false;
        int viewModelControlsShowPermissionRejectedUIViewVISIBLEViewGONE = 0;
        int viewModelControlsShowResultsViewVISIBLEViewGONE = 0;
        java.lang.String viewModelControlsImportContactTextGetRootContext = null;
        boolean viewModelControlsShowPermissionRejectedUI = false;
        boolean viewModelControlsShowResults = false;
        com.lannotix.chat.viewmodel.ContactsViewModel.ControlFlags viewModelControlsValue = null;
        int showEmptyAppContactsViewGONEViewVISIBLE = 0;
        int setGroupEnabledViewVISIBLEViewGONE = 0;
        com.lannotix.chat.viewmodel.ContactsViewModel viewModel = mViewModel;
        int showEmptyAppContactsViewVISIBLEViewGONE = 0;
        int viewModelControlsShowRefreshButtonViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.lannotix.chat.viewmodel.ContactsViewModel.ControlFlags> viewModelControlsLiveData = null;
        boolean viewModelControlsShowPermissionRequestUI = false;
        boolean viewModelControlsShowRefreshButton = false;
        int viewModelControlsShowPermissionRequestUIViewVISIBLEViewGONE = 0;

        // Mask 0x24 means the empty-contacts flag or a full invalidation. For example, after only
        // setShowEmptyAppContacts(true) the bits are 0x4, and 0x4 & 0x24 is nonzero, so the
        // empty-state root becomes VISIBLE and the search field GONE. Because 0x4 & 0x28 and 0x4 &
        // 0x32 are zero, the other views are left alone.
        if ((dirtyFlags & 0x24L) != 0) {

                // safeUnbox turns null into false, so an unset flag shows the search field and
                // hides the empty-state layout.
                androidxDatabindingViewDataBindingSafeUnboxShowEmptyAppContacts = androidx.databinding.ViewDataBinding.safeUnbox(showEmptyAppContacts);
            if ((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowEmptyAppContacts) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                showEmptyAppContactsViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowEmptyAppContacts) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                showEmptyAppContactsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowEmptyAppContacts) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x28 means the group-enabled flag or a full invalidation; null again counts as
        // false and hides the container.
        if ((dirtyFlags & 0x28L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxSetGroupEnabled = androidx.databinding.ViewDataBinding.safeUnbox(setGroupEnabled);
            if ((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSetGroupEnabled) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                setGroupEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSetGroupEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x32 covers a new control-flags value, a new view model and a full invalidation,
        // since either of the first two can change what the views must show.
        if ((dirtyFlags & 0x32L) != 0) {

                // With no view model, or with a LiveData that has no value yet, every control
                // stays false, its view is GONE and the import text becomes null.
                if (viewModel != null) {
                    viewModelControlsLiveData = viewModel.getControlsLiveData();
                }
                // observe the controls so that a new value triggers a rebind
                updateLiveDataRegistration(1, viewModelControlsLiveData);

                if (viewModelControlsLiveData != null) {
                    viewModelControlsValue = viewModelControlsLiveData.getValue();
                }

                if (viewModelControlsValue != null) {
                    viewModelControlsShowRefreshButton = viewModelControlsValue.getShowRefreshButton();
                    viewModelControlsShowResults = viewModelControlsValue.showResults();
                    // The import text is built with the root view's context.
                    viewModelControlsImportContactTextGetRootContext = viewModelControlsValue.getImportContactText(getRoot().getContext());
                    viewModelControlsShowPermissionRejectedUI = viewModelControlsValue.showPermissionRejectedUI();
                    viewModelControlsShowPermissionRequestUI = viewModelControlsValue.showPermissionRequestUI();
                }

            if ((dirtyFlags & 0x32L) != 0) {
                if(viewModelControlsShowRefreshButton) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if(viewModelControlsShowResults) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if(viewModelControlsShowPermissionRejectedUI) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if(viewModelControlsShowPermissionRequestUI) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // noAccessLayout follows showResults(), and noPermissionLayout follows
                // showPermissionRejectedUI().
                viewModelControlsShowResultsViewVISIBLEViewGONE = ((viewModelControlsShowResults) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelControlsShowPermissionRequestUIViewVISIBLEViewGONE = ((viewModelControlsShowPermissionRequestUI) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A single refresh flag drives two views: refreshButtonText and
                // requestContactImage both receive this value below.
                viewModelControlsShowRefreshButtonViewVISIBLEViewGONE = ((viewModelControlsShowRefreshButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelControlsShowPermissionRejectedUIViewVISIBLEViewGONE = ((viewModelControlsShowPermissionRejectedUI) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only in the blocks whose mask matched. A local that was not recomputed
        // still holds 0, which is View.VISIBLE, and would wrongly show its view if applied.
        if ((dirtyFlags & 0x24L) != 0) {

            this.emptyAppContactsLayout.getRoot().setVisibility(showEmptyAppContactsViewVISIBLEViewGONE);
            this.searchEditText.setVisibility(showEmptyAppContactsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView8.setVisibility(setGroupEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.allowAccessLayout.setVisibility(viewModelControlsShowPermissionRequestUIViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.importContactText, viewModelControlsImportContactTextGetRootContext);
            this.noAccessLayout.setVisibility(viewModelControlsShowResultsViewVISIBLEViewGONE);
            this.noPermissionLayout.setVisibility(viewModelControlsShowPermissionRejectedUIViewVISIBLEViewGONE);
            this.refreshButtonText.setVisibility(viewModelControlsShowRefreshButtonViewVISIBLEViewGONE);
            this.requestContactImage.setVisibility(viewModelControlsShowRefreshButtonViewVISIBLEViewGONE);
        }
        // Runs the included binding's own pending work on every pass, whatever bits were set here.
        executeBindingsOn(emptyAppContactsLayout);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20; all
     * access is guarded by synchronizing on this binding.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
