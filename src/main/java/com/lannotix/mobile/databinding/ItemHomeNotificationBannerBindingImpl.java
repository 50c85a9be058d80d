/*
 * Binds a layout whose root is a RecyclerView and which has no variables or observed fields, so
 * the bind cycle only moves a dirty flag. The constructor maps the view and calls invalidateAll to
 * set the flag and ask for a rebind, and executeBindings later clears it.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ItemHomeNotificationBannerBindingImpl extends ItemHomeNotificationBannerBinding {

    /**
     * All bits start set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemHomeNotificationBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot and no id table, so only index 0 is filled, and the cast below takes it as the
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }
    private ItemHomeNotificationBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);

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
}
