/*
 * Concrete data binding for the settings list item. A static table gives each child id a slot, and
 * the constructor casts the slots into the base fields and schedules a first rebind. No variables
 * or expressions are bound, so executeBindings only clears the dirty flag and setVariable returns
 * true for every id.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.phoenix.R;

public class PhoenixItemSettingsListBindingImpl extends PhoenixItemSettingsListBinding {


    /**
     * Slot 0 is the root, so the five child ids take slots 1 to 5, and mapBindings fills the array
     * according to this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_key_value, 1);
        sViewsWithIds.put(R.id.tv_key, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
        sViewsWithIds.put(R.id.switch_view, 4);
        sViewsWithIds.put(R.id.iv_dialog, 5);
    }

    /**
     * All bits are set at construction, so hasPendingBindings reports true even before
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public PhoenixItemSettingsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five tabled children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PhoenixItemSettingsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 1 (cl_key_value) comes first, slot 5
        // (iv_dialog) becomes dialogIcon, and slot 0, the root, becomes itemLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lannotix.phoenix.components.SwitchView) bindings[4]
            , (com.lannotix.phoenix.components.TextView) bindings[2]
            , (com.lannotix.phoenix.components.TextView) bindings[3]
            );
        // this.itemLayout is the slot 0 root view, so its tag is cleared before setRootTag stores the
        // binding.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


}
