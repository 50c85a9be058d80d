/*
 * Connects the booking-information layout to its data-binding base class. A static table maps
 * seven view ids to slots in the array that ViewDataBinding.mapBindings fills, and the constructor
 * passes those slots, cast to their widget types, to the superclass. The layout has no variables
 * or observed fields, so the binding cycle only moves mDirtyFlags: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it. Every read and
 * write of mDirtyFlags in these methods happens under the instance lock.
 */
package com.lannotix.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PhoenixViewBookingInformationBindingImpl extends PhoenixViewBookingInformationBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so seven ids give
     * the array length of 8 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannotix.phoenix.R.id.til_label1, 1);
        sViewsWithIds.put(com.lannotix.phoenix.R.id.et_input_1, 2);
        sViewsWithIds.put(com.lannotix.phoenix.R.id.label1_drawableRight, 3);
        sViewsWithIds.put(com.lannotix.phoenix.R.id.til_label2, 4);
        sViewsWithIds.put(com.lannotix.phoenix.R.id.et_input_2, 5);
        sViewsWithIds.put(com.lannotix.phoenix.R.id.label2_drawableRight, 6);
        sViewsWithIds.put(com.lannotix.phoenix.R.id.tv_desc, 7);
    }

    public PhoenixViewBookingInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PhoenixViewBookingInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 2
        // (et_input_1) is passed before slot 1 (til_label1).
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Runs after the field initializer, so a new instance ends with mDirtyFlags equal to 1
        // rather than all bits set, and a rebind is already requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending; 1 is the only bit this layout uses.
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
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a binding pass only clears the flag, which makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }
}
