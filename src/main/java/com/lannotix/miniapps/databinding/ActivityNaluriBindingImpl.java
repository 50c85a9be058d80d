/*
 * Concrete binding for the activity layout, whose only mapped view is the root FrameLayout and
 * which has no variables or observed fields. Construction maps the view, clears the root's tag and
 * marks the binding dirty. Because nothing is pushed to views, executeBindings only resets the
 * dirty flag.
 */
package com.lannotix.miniapps.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class ActivityNaluriBindingImpl extends ActivityNaluriBinding {

    /**
     * Starts at -1 (all bits set) so a binding is pending from creation; invalidateAll then
     * narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout mboundView0;

    public ActivityNaluriBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1 holds only the root at slot 0, and neither an include table nor an id table
        // is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityNaluriBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        final FrameLayout frameLayout = (FrameLayout)bindings[0];
        mboundView0 = frameLayout;
        // Clears the tag used to locate this view while mapping.
        frameLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the initial -1 with the single full-rebind bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist for this layout, so nothing is stored and every id is reported as
        // set.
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
