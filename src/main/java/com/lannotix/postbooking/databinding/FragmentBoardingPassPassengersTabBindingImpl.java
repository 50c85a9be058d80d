/*
 * Concrete binding for the passengers tab screen. mapBindings fills a four-slot array with the
 * root and the toolbar, tab layout and pager found by id. The constructor passes these views on to
 * the base fields, clears the root tag and requests a first rebind. Nothing is bound from
 * variables, so executeBindings only clears the dirty flag.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lannotix.phoenix.widgets.ToolbarView;
import com.lannotix.postbooking.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentBoardingPassPassengersTabBindingImpl extends FragmentBoardingPassPassengersTabBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow these ids: toolbar 1, tab_layout 2, pager 3. The constructor passes them as
        // slot 3, 2, 1 to match the base constructor's pager, tabLayout, toolbar order, so a
        // change here must be mirrored there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    /**
     * Guarded by the instance lock: -1 at construction, 1 after invalidateAll and 0 after
     * executeBindings; hasPendingBindings reports any nonzero value.
     */
    public long mDirtyFlags = -1L;

    public FragmentBoardingPassPassengersTabBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentBoardingPassPassengersTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[3]
                , (TabLayout) bindings[2]
                , (ToolbarView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
