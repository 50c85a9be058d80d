/*
 * Binds the boarding pass page layout: the animation view and the page view are found by id, and
 * the root itself is the swipe layout. The views are mapped once in the constructor; with no
 * variables to bind, invalidateAll and executeBindings only set and clear the dirty flag that
 * hasPendingBindings reads.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.phoenix.pages.BoardingPassPageView;
import com.lannotix.postbooking.R;

public class FragmentBoardingPassV2BindingImpl extends FragmentBoardingPassV2Binding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 1);
        sViewsWithIds.put(R.id.boardingPassView, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentBoardingPassV2BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0, R.id.animationView in 1 and R.id.boardingPassView in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentBoardingPassV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (BoardingPassPageView) bindings[2]
                , (SwipeRefreshLayout) bindings[0]
        );
        // Clears the root's lookup tag, then setRootTag links the root to this binding;
        // invalidateAll goes last so the rebind request comes after all fields are set.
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
