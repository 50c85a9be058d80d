package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;

public class ItemStateCardviewHeaderBindingImpl extends ItemStateCardviewHeaderBinding  {

    public static final SparseIntArray sViewsWithIds =
        new SparseIntArray();
    static {
        // The value is the view's slot in the bindings array. tvState takes slot 1 and the root
        // takes slot 0.
        sViewsWithIds.put(R.id.tvState, 1);
    }

    /**
     * -1 sets every bit, so a new binding counts as dirty until executeBindings clears it.
     */
    public long mDirtyFlags = -1;

    public ItemStateCardviewHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 2: the root in slot 0 plus the one view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemStateCardviewHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                        ,(ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Leaves the binding dirty, so hasPendingBindings stays true until the first rebind runs.
        invalidateAll();
    }

/**
     * Invalidates any left over bindings and requests a new rebind on
     * next {@link Runnable}.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

/**
     * Returns whether any bindings are pending.
     *
     * @return {@code true} if bindings are pending, {@code false}
     * otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /** The layout declares no variables, as the data binding compiler writes it for such a layout. */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are bound in this layout, so no change is handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
