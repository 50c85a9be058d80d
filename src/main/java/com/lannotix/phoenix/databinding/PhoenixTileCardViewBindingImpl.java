/*
 * Concrete binding for the tile card layout that finds its views by slot and tracks whether a
 * rebind is pending. The static map turns each view id into an index of the array that mapBindings
 * fills, with slot 0 holding the root. The private constructor casts the slots into the parent's
 * fields and then marks the binding dirty. mDirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.phoenix.R;

public class PhoenixTileCardViewBindingImpl extends PhoenixTileCardViewBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 8, and slot 0 holds the root, which gives the array size of 9 passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.type_primary, 2);
        sViewsWithIds.put(R.id.primary_title, 3);
        sViewsWithIds.put(R.id.primary_description, 4);
        sViewsWithIds.put(R.id.type_main, 5);
        sViewsWithIds.put(R.id.main_label, 6);
        sViewsWithIds.put(R.id.main_title, 7);
        sViewsWithIds.put(R.id.main_description, 8);
    }

    public PhoenixTileCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PhoenixTileCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: mainDescription comes
        // from slot 8 because R.id.main_description was put at 8, and rootLayout from slot 0.
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.components.AvatarView) bindings[1]
            , (com.lannotix.phoenix.components.TextView) bindings[8]
            , (com.lannotix.phoenix.components.LabelView) bindings[6]
            , (com.lannotix.phoenix.components.TextView) bindings[7]
            , (com.lannotix.phoenix.components.TextView) bindings[4]
            , (com.lannotix.phoenix.components.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        // Clears the plain tag on the root layout before setRootTag links this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is ever written; the all-ones starting value also counts as pending
                // because any nonzero value does.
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
        // The class holds no variables, so the value is dropped and true comes back for any id.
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
            // No view receives data, so executing only resets the flags to 0, after which
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
