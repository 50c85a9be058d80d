/*
 * Concrete notification binding. It maps the inflated tree into a four-slot array, hands the slots
 * to the superclass fields and marks itself dirty. With no variables or observable fields,
 * invalidateAll sets a single dirty bit, hasPendingBindings reports it and executeBindings only
 * clears it.
 */
package com.lannotix.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;

public class PhoenixViewNotificationBindingImpl extends PhoenixViewNotificationBinding  {

    /**
     * Child ids are mapped to slots 1 to 3 while slot 0 is the root, which gives the array size 4
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.bottomCTAText, 3);
    }

    public PhoenixViewNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PhoenixViewNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] feeds root, and since R.id.icon was put at 1, bindings[1] becomes icon.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (AvatarView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // this.root is the field filled from slot 0, while the bare root below is the constructor
        // parameter that shadows it.
        this.root.setTag(null);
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
        // Nothing is stored, and every variable id reports true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
