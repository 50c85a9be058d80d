/*
 * Binds the home toolbar layout's views. The static table maps six view ids to slots 1 to 6, and
 * mapBindings fills an array of 7 with slot 0 as the root. The private constructor passes each
 * slot, cast to its widget type, to the superclass. The layout has no variables, so setVariable
 * stores nothing, onFieldChange never reports a change, and executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.R;

public class ToolbarHomeBindingImpl extends ToolbarHomeBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array. Index 0 is kept for the root, which is
     * why the array holds 7 slots.
     */
    public static final  android.util.SparseIntArray sViewIdIndexes = new android.util.SparseIntArray();
    static {
        sViewIdIndexes.put(R.id.leftButton_view_container, 1);
        sViewIdIndexes.put(R.id.leftButton_close, 2);
        sViewIdIndexes.put(R.id.leftButton_close_web_frag, 3);
        sViewIdIndexes.put(R.id.menu_search_icon, 4);
        sViewIdIndexes.put(R.id.menu_wallet_icon, 5);
        sViewIdIndexes.put(R.id.menu_notification_icon, 6);
    }

    public ToolbarHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six ids registered in sViewIdIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIdIndexes));
    }
    private ToolbarHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout is bindings[0], the root. Its tag is cleared before setRootTag stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a new binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is always read and written under the instance lock, so hasPendingBindings
        // sees the writes made by invalidateAll and executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId, although nothing is stored.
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
            // Clearing the flag is the whole binding step, because there are no variables to push
            // into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
