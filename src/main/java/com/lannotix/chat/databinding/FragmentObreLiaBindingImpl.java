/*
 * Builds FragmentObreLiaBinding from an inflated root: mapBindings fills eight slots (the root at
 * 0, the seven views at 1 to 7 by id), and the private constructor casts them in that order.
 * Unlike the sibling bindings, it keeps no dirty flag: hasPendingBindings always answers false and
 * executeBindings does nothing, so a rebind request has no binding work to run.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class FragmentObreLiaBindingImpl extends FragmentObreLiaBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each id's number is its slot in the bindings array; the constructor reads slots 1 to 7
        // in this same order.
        viewIds.put(R.id.loadingAnimation, 1);
        viewIds.put(R.id.x, 2);
        viewIds.put(R.id.rvObreLia, 3);
        viewIds.put(R.id.y, 4);
        viewIds.put(R.id.rvActionGames, 5);
        viewIds.put(R.id.t, 6);
        viewIds.put(R.id.z, 7);
    }

    public FragmentObreLiaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private FragmentObreLiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[1],
                (com.lannotix.phoenix.widgets.ToolbarView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[5], (View) bindings[6], (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, so no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
