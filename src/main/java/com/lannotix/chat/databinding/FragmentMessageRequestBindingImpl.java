/*
 * Builds FragmentMessageRequestBinding from an inflated root: mapBindings fills four slots (the
 * root plus three views found by id), and the private constructor casts slots 1 to 3 into the
 * superclass fields. With no watched fields (count 0) and no variable storage, the dirty flag only
 * records that a rebind is owed.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lannotix.chat.R;

public class FragmentMessageRequestBindingImpl extends FragmentMessageRequestBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: 1 is the back image, 2 the
        // decline button, 3 the list.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.decline_all_btn, 2);
        sViewsWithIds.put(R.id.request_recycler_view, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentMessageRequestBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentMessageRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[2]
            , (EpoxyRecyclerView) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks a rebind as owed; executeBindings resets it to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
