/*
 * Fills in the settings page binding. A static table assigns the search field, the list and the
 * reset button to slots 1 to 3 of the array that mapBindings builds from the root, and slot 0
 * holds the root layout. The private constructor casts those slots into the parent's fields,
 * clears the root's tag, records the binding on the root with setRootTag and marks everything
 * dirty. executeBindings sets no view values; it only clears the dirty flag that invalidateAll
 * sets.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class PhoenixViewSettingsPageBindingImpl extends PhoenixViewSettingsPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.phoenix.R.id.setting_search, 1);
        sViewsWithIds.put(com.lannotix.phoenix.R.id.settings_rv, 2);
        sViewsWithIds.put(com.lannotix.phoenix.R.id.reset_btn, 3);
    }

    public PhoenixViewSettingsPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: slot 0 for the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhoenixViewSettingsPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds. For example, reset_btn was put at 3, so
        // bindings[3] is cast to the reset button type and setting_search at 1 becomes the
        // TextFieldView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (io.quateza.android.views.RemoteFloatingActionButton) bindings[3]
            , (com.lannotix.phoenix.components.TextFieldView) bindings[1]
            , (com.lannotix.phoenix.components.ListView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts as all ones from its initializer, which runs after super
                // returns. This narrows it to the single bit 0x1, which is still nonzero, so
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
