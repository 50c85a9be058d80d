/*
 * Implements the carousels binding by mapping the view pager and indicator through
 * ViewDataBinding.mapBindings and handing them to the superclass. The layout has no variables or
 * observed fields, so mDirtyFlags is the only state. invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings reports whether it is non-zero, and executeBindings resets it to 0.
 * These methods access the flag under the instance lock.
 */
package com.lannotix.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lannotix.phoenix.adapters.CustomShapePagerIndicator;

public class PhoenixViewCarouselsBindingImpl extends PhoenixViewCarouselsBinding  {

    /**
     * viewpager takes slot 1 and indicator takes slot 2. With the root in slot 0, the array size
     * passed to mapBindings is 3.
     */
    public static final SparseIntArray carouselViewIdIndexes;
    static {
        carouselViewIdIndexes = new SparseIntArray();
        carouselViewIdIndexes.put(com.lannotix.phoenix.R.id.viewpager, 1);
        carouselViewIdIndexes.put(com.lannotix.phoenix.R.id.indicator, 2);
    }

    public PhoenixViewCarouselsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, carouselViewIdIndexes));
    }
    private PhoenixViewCarouselsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the superclass takes the indicator before the view pager.
        super(bindingComponent, root, 0
            , (CustomShapePagerIndicator) bindings[2]
            , (ViewPager2) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Overwrites the initial all-ones value, so a fresh binding holds 1 and reports pending
        // bindings until executeBindings runs.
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
            // There are no expressions to apply, so a binding pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
