/*
 * Concrete binding for the flight tab item layout. The constructor has the root and the view with
 * id R.id.component mapped into an array, clears the root's tag and schedules a first rebind. It
 * declares no variables and no observed fields, so a rebind only clears the dirty flag and never
 * changes a view.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.FlightTabView;
import com.lannotix.postbooking.R;

public class FragmentBoardingFlightTabItemBindingImpl extends FragmentBoardingFlightTabItemBinding {

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, so component lands in slot
     * 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.component, 1);
    }

    /**
     * Dirty flag: -1 marks everything dirty at construction, invalidateAll sets it to 1 and
     * executeBindings resets it to 0, with every access synchronized on this.
     */
    public long mDirtyFlags = -1L;

    public FragmentBoardingFlightTabItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 2 slots, the root plus the one id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentBoardingFlightTabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.lannotix.phoenix.components.FlightTabView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, because the layout declares no variables.
     */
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
