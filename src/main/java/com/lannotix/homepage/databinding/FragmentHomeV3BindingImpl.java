/*
 * Binds a layout whose only mapped view is a ComposeView and which has no variables and no
 * observed fields. `mDirtyFlags` records whether a rebind is pending. `invalidateAll` sets it and
 * requests a rebind, and `executeBindings` clears it. Access to the flags is synchronized on the
 * instance.
 */
package com.lannotix.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeV3BindingImpl extends FragmentHomeV3Binding {
    /**
     * Starts at -1, all bits set, so a rebind counts as pending even before the constructor calls
     * `invalidateAll`.
     */
    public long mDirtyFlags = -1;

    public FragmentHomeV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks `mapBindings` for one bound view; slot 0 of the result is cast to the ComposeView.
        super(bindingComponent, root, 0, (ComposeView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so running the bindings only clears the flags, and
        // `hasPendingBindings` then reports false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
