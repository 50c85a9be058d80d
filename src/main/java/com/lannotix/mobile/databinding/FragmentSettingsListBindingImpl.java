/*
 * Builds FragmentSettingsListBinding from an inflated fragment_settings_list. mapBindings puts the
 * toolbar, tabs and pager into slots 1 to 3 and the root into slot 0, and the constructor passes
 * them up. The dirty flag only records whether executeBindings has run since the last
 * invalidateAll, because the layout binds no values.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.lannotix.mobile.R;

public class FragmentSettingsListBindingImpl extends FragmentSettingsListBinding {

    /**
     * Toolbar is slot 1, tabs slot 2 and pager slot 3. These slot numbers must match the indexes
     * used in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_layout_settings_list, 2);
        sViewsWithIds.put(R.id.view_pager_settings_list, 3);
    }

    public long mDirtyFlags = -1;

    public FragmentSettingsListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSettingsListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Reorders the slots to fit the parent's parameters: 2 (tabs), 1 (toolbar), 3 (pager).
        super(bindingComponent, root, 0, (TabLayout) bindings[2], (Toolbar) bindings[1], (ViewPager2) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Clears the root's layout tag first, then stores this binding on the root in its place.
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings. That pass is what clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any id without keeping a value, since the layout declares none.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the answer is always no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that invalidateAll uses, so the two cannot
            // interleave.
            mDirtyFlags = 0;
        }
    }
}
