/*
 * Binds a search screen to a ValleLiaViewModel so that the email field's end icon and error follow
 * the form held in the view model's LiveData. Setting the view model, or a change in that
 * LiveData, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the object lock, reads the form again and applies the icon and error to
 * searchLayout. The constructor places the inflated views into an indexed array, clears their tags
 * and calls invalidateAll, so the first binding pass runs even before a view model is set.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSearchBigMemberBindingImpl extends FragmentSearchBigMemberBinding {

    /**
     * Maps layout view IDs to slots in the array that reaches the private constructor. Slot 0 (the
     * root) and slot 1 (searchLayout) are not listed here; these are the two views whose tags the
     * constructor clears after mapping.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.sso.R.id.scroll_view_content, 2);
        sViewsWithIds.put(com.lannotix.sso.R.id.fav_member_layout, 3);
        sViewsWithIds.put(com.lannotix.sso.R.id.toolbar, 4);
        sViewsWithIds.put(com.lannotix.sso.R.id.fav_member_text, 5);
        sViewsWithIds.put(com.lannotix.sso.R.id.fav_member_text_msg, 6);
        sViewsWithIds.put(com.lannotix.sso.R.id.et_email, 7);
        sViewsWithIds.put(com.lannotix.sso.R.id.search_bttn, 8);
    }

    public FragmentSearchBigMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentSearchBigMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which executeBindings uses for
        // the form LiveData. Each cast must match the view type at that slot; a wrong pairing
        // throws ClassCastException.
        super(bindingComponent, root, 1, (com.google.android.material.textfield.TextInputEditText) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6], (com.google.android.material.textfield.TextInputLayout) bindings[1],
                (android.widget.ScrollView) bindings[2], (com.lannotix.layout.FontableButton) bindings[8],
                (com.lannotix.phoenix.widgets.ToolbarView) bindings[4]
        );
        // views
        this.searchLayout.setTag(null);

        // root
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Links the root to this binding and then marks everything dirty, so the first
        // executeBindings fills the views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is flag 2, which has no variable behind it. It makes the 0x7 test in
            // executeBindings pass even while mViewModel is null. It replaces any pending bits
            // rather than ORing with them.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because the setters and field-change callbacks write mDirtyFlags
            // inside the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the view model's variable ID. Any other ID returns false so the caller can tell
        // the variable is not part of this layout.
        if (76 == variableId) {
            setViewModel((com.lannotix.sso.account.valleLia.ValleLiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lannotix.sso.account.valleLia.ValleLiaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps bits already pending, such as a form change that has not been bound yet.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered by updateLiveDataRegistration(0, ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormLiveData((androidx.lifecycle.MutableLiveData<com.lannotix.sso.account.valleLia.ValleLiaForm>) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onChangeViewModelFormLiveData(androidx.lifecycle.MutableLiveData<com.lannotix.sso.account.valleLia.ValleLiaForm> ViewModelFormLiveData, int fieldId) {
        switch (fieldId) {
            // On fieldId 0 this sets flag 0 and returns true so a rebind follows. Other field IDs
            // return false and change nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a change that arrives during this pass sets new
            // bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFormValidEmail = false;
        androidx.lifecycle.LiveData<com.lannotix.sso.account.valleLia.ValleLiaForm> viewModelFormLiveData = null;
        com.lannotix.sso.account.valleLia.ValleLiaForm viewModelFormLiveDataValue = null;
        com.lannotix.sso.account.valleLia.ValleLiaViewModel viewModel = mViewModel;
        java.lang.String viewModelFormEmailError = null;
        android.graphics.drawable.Drawable viewModelFormShowEmailEndIcon = null;

        // 0x7 covers all three flags, so any one of them reruns the whole read chain. For example,
        // right after setViewModel the flags are 0x2, and 0x2 & 0x7 = 2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.formLiveData
                    viewModelFormLiveData = viewModel.getFormLiveData();
                }
            // Called even with null, so the observer on a previous LiveData is dropped when the
            // view model is cleared or replaced.
            updateLiveDataRegistration(0, viewModelFormLiveData);

                if (viewModelFormLiveData != null) {
                    // read viewModel.formLiveData.getValue()
                    viewModelFormLiveDataValue = viewModelFormLiveData.getValue();
                }

                // If the view model, its LiveData or the current value is null, the defaults
                // false, null and null reach the views.
                if (viewModelFormLiveDataValue != null) {
                    // read viewModel.formLiveData.getValue().isValidEmail()
                    viewModelFormValidEmail = viewModelFormLiveDataValue.isValidEmail();
                    // read viewModel.formLiveData.getValue().getEmailError(android.content.Context)
                    viewModelFormEmailError = viewModelFormLiveDataValue.getEmailError(getRoot().getContext());
                    // read viewModel.formLiveData.getValue().getShowEmailEndIcon(android.content.Context)
                    viewModelFormShowEmailEndIcon = viewModelFormLiveDataValue.getShowEmailEndIcon(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied under the same mask as the reads, so the icon and the error always come from
            // the same form value.
            this.searchLayout.setEndIconDrawable(viewModelFormShowEmailEndIcon);
            com.lannotix.sso.otp.request.RequestOtpBindingAdapter.setTextInputLayoutError(this.searchLayout, viewModelFormValidEmail, viewModelFormEmailError);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.formLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
