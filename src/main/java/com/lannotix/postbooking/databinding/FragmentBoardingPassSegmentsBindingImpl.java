/*
 * Binds the segments page layout, whose root view is itself the SwipeRefreshLayout holding the
 * segments view. The constructor maps two slots, hands them to the base binding, retags the root
 * and schedules a first rebind; executeBindings has nothing to set and only clears the dirty flag.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.phoenix.widgets.BoardingPassSegmentsView;
import com.lannotix.postbooking.R;

public class FragmentBoardingPassSegmentsBindingImpl extends FragmentBoardingPassSegmentsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the segments view needs an id lookup; the root fills slot 0 on its own.
        sViewsWithIds.put(R.id.segments_view, 1);
    }

    public long mDirtyFlags = -1L;

    public FragmentBoardingPassSegmentsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentBoardingPassSegmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BoardingPassSegmentsView) bindings[1]
                , (SwipeRefreshLayout) bindings[0]
        );
        // Works on the base field because slot 0, the root, was passed in as the swipe layout; its
        // tag is cleared before setRootTag stores this binding on it.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks so that a flag written on another thread is read whole.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
