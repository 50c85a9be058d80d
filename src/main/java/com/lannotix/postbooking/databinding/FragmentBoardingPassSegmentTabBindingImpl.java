/*
 * Binds the boarding pass tab layout: its toolbar, tab layout and pager are looked up once by id
 * and passed to the base binding, and the LinearLayout root is kept in mboundView0. No variables
 * or expressions are bound, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lannotix.postbooking.R;

public class FragmentBoardingPassSegmentTabBindingImpl extends FragmentBoardingPassSegmentTabBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public FragmentBoardingPassSegmentTabBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 and the three ids of sViewsWithIds in slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentBoardingPassSegmentTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the pager, tabs and toolbar in that order, the reverse of their slot
        // numbers, so slot 3 goes first.
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[3]
                , (TabLayout) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind request comes after all views are in place.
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
