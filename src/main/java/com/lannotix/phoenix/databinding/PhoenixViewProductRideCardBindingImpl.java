/*
 * Concrete binding for the ride product card layout. It assigns each view ID a slot, lets
 * mapBindings collect the matching views in one pass, and passes them to the superclass
 * constructor in that constructor's parameter order. No variables or observed fields exist, so
 * mDirtyFlags serves only as a pending-rebind marker that invalidateAll sets and executeBindings
 * clears.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.phoenix.R;

public class PhoenixViewProductRideCardBindingImpl extends PhoenixViewProductRideCardBinding  {

    /**
     * Slot numbers for the named views; slot 0 is reserved for the root CardView, so the five IDs
     * use 1 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rideContainer, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.fav_view, 3);
        sViewsWithIds.put(R.id.subTitle, 4);
        sViewsWithIds.put(R.id.buttonTitle, 5);
    }

    public PhoenixViewProductRideCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root in slot 0 plus the five slots above, and must grow with any
        // new ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * The root itself, slot 0, is also passed as a view argument alongside its children;
     * buttonTitle in slot 5 goes first because the superclass lists it first.
     */
    private PhoenixViewProductRideCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.components.LabelView) bindings[5]
            , (com.lannotix.phoenix.components.FavouriteView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lannotix.phoenix.components.TextView) bindings[4]
            , (com.lannotix.phoenix.components.TextView) bindings[2]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be recovered from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 set means a rebind is pending; requestRebind arranges for executeBindings
                // to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value covers both the all-ones start and the bit set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true.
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
            // Clearing the flags is the whole binding pass, since no expression reads any value
            // into the views.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
