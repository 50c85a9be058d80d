/*
 * Collects the static submenu's dark-mode switch, logout text, version texts and developer option
 * views from the root in one pass and forwards them to the base class. Here the root itself, slot
 * 0, is the ConstraintLayout exposed as rootLayout. Rebind state is one lock-guarded flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.account.R;

public class SubmenuStaticViewBindingImpl extends SubmenuStaticViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dark_mode_button, 1);
        sViewsWithIds.put(R.id.logout, 2);
        // Slots 3 and 4 are passed in reverse: appVersion (slot 4) comes before appVersionText
        // (slot 3) in the base constructor.
        sViewsWithIds.put(R.id.appVersionText, 3);
        sViewsWithIds.put(R.id.appVersion, 4);
        sViewsWithIds.put(R.id.developersOption, 5);
        sViewsWithIds.put(R.id.developer_icon, 6);
    }

    public SubmenuStaticViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 entries hold the root at slot 0 plus the six id slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubmenuStaticViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // rootLayout is bindings[0], the root view, so this clears the root's tag before
        // setRootTag records the binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            // Clearing the flag is the whole bind step, so hasPendingBindings turns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
