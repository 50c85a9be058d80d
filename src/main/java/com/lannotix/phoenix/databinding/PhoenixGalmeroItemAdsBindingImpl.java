/*
 * Concrete binding for the ads layout that holds no variables. Its dirty flags only record whether
 * a rebind is pending, and executeBindings clears them without touching any view.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhoenixGalmeroItemAdsBindingImpl extends PhoenixGalmeroItemAdsBinding  {

    public PhoenixGalmeroItemAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares zero observable local fields; mapBindings collects one view from the root, and
        // element 0 becomes the frame field.
        super(bindingComponent, root, 0
            , (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        // Clears the view's tag before setRootTag stores this binding on the root view.
        this.frame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough to make hasPendingBindings report true until
                // executeBindings runs.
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
            // Only resets the flags, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
