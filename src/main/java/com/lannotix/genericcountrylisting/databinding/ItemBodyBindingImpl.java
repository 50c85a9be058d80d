/*
 * Concrete binding for item_body, which binds no data. Its views are captured once, and the dirty
 * flag only records whether the empty executeBindings has run yet. The constructor maps the views,
 * clears the root's tag, marks the binding invalid and requests a rebind. executeBindings then
 * clears the flag, so hasPendingBindings turns false.
 */
package com.lannotix.genericcountrylisting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.genericcountrylisting.R;

public class ItemBodyBindingImpl extends ItemBodyBinding  {

    /**
     * The body text goes to slot 1 and the dialing code text to slot 2 of the three-slot bindings
     * array; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body_text, 1);
        sViewsWithIds.put(R.id.body_country_dialing_code_text, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemBodyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the dialing code text first and the body text second, so slot 2 is
        // passed here before slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);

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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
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
            mDirtyFlags = 0;
        }
    }
}
