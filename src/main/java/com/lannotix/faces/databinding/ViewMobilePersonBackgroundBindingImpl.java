/*
 * Concrete binding for the layout with ids iv_mobile, circleImageView and iv_verified. It finds
 * those views in one pass over the tree, casts them and passes them to the parent constructor. A
 * single dirty-flag word tracks rebinding: invalidateAll sets it, and executeBindings clears it
 * without touching any view.
 */
package com.lannotix.faces.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.faces.R;

public class ViewMobilePersonBackgroundBindingImpl extends ViewMobilePersonBackgroundBinding {

    /**
     * Slot table for mapBindings, with four slots: the root at 0 and the three ids at 1 to 3.
     * circleImageView sits in slot 2, so bindings[2] is the first view argument passed to the
     * parent.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mobile, 1);
        sViewsWithIds.put(R.id.circleImageView, 2);
        sViewsWithIds.put(R.id.iv_verified, 3);
    }

    public ViewMobilePersonBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewMobilePersonBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag has just been cleared; setRootTag then stores this binding on the
        // root view.
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind, so a binding is pending from construction
        // on.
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
        // Returns true for any variableId and stores nothing.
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
