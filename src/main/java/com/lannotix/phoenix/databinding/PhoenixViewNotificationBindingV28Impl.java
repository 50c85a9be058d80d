/*
 * Binds a notification layout that has no variables or expressions. The public constructor lets
 * mapBindings collect the root and three child views by id, the private one hands them to the
 * superclass, and invalidateAll then marks the binding dirty and requests a rebind. With nothing
 * to evaluate, executeBindings only clears dirtyFlags, so hasPendingBindings stays true from
 * construction until that first run.
 */
package com.lannotix.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;

public class PhoenixViewNotificationBindingV28Impl extends PhoenixViewNotificationBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array holds the root, so the child views take slots 1 to 3 and
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.bottomCTAText, 3);
    }

    public PhoenixViewNotificationBindingV28Impl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PhoenixViewNotificationBindingV28Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots in sViewsWithIds, with the root ConstraintLayout at slot 0; a
        // view of another type at any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (AvatarView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the root's tag once mapBindings has read it, then setRootTag attaches this
        // binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id counts as set.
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
            this.dirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to one bit.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
