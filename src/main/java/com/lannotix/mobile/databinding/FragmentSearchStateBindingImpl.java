/*
 * Wraps an inflated fragment_search_state layout and hands its toolbar, search field and results
 * list to FragmentSearchStateBinding. The layout binds no expressions, so the dirty flag is set by
 * invalidateAll and cleared by executeBindings with nothing bound in between.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.mobile.R;

public class FragmentSearchStateBindingImpl extends FragmentSearchStateBinding {

    /**
     * Gives each view id its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these three ids need four slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_edit_text, 2);
        sViewsWithIds.put(R.id.results_list, 3);
    }

    /**
     * Starts at -1, a nonzero value, so the binding counts as pending even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1;

    public FragmentSearchStateBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSearchStateBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 2 is
        // passed first, then 3, then 1.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[2], (RecyclerView) bindings[3], (Toolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root's layout tag is cleared, and tags the root with this binding so it
        // can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Called outside the lock, because it only asks the base class to run executeBindings
        // later.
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
        // Reports every variable id as accepted and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, binding only marks the work as done.
            mDirtyFlags = 0;
        }
    }
}
