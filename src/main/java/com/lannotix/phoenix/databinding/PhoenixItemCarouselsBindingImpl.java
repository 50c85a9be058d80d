/*
 * Concrete data binding for the carousel item layout. A static id table assigns each child view a
 * slot, and the constructor casts those slots into the base-class fields and queues a first
 * rebind. With no variables or expressions, executeBindings only clears the dirty flag and
 * setVariable returns true for any id.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.phoenix.R;

public class PhoenixItemCarouselsBindingImpl extends PhoenixItemCarouselsBinding {


    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * tabled ids start at 1.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager_image, 1);
        sViewsWithIds.put(R.id.labels, 2);
        sViewsWithIds.put(R.id.pager_label, 3);
        sViewsWithIds.put(R.id.pager_description, 4);
    }

    public long mDirtyFlags = -1L;
    public PhoenixItemCarouselsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are the root plus the four tabled views; for example, R.id.labels maps to
        // slot 2, which the private constructor casts and passes as the labels field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PhoenixItemCarouselsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.widgets.LabelsView) bindings[2]
            , (com.lannotix.phoenix.components.TextView) bindings[4]
            , (com.lannotix.phoenix.components.AvatarView) bindings[1]
            , (com.lannotix.phoenix.components.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears the flag.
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
