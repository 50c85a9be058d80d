/*
 * Creates FragmentRecommendedPostsBinding from the inflated layout: mapBindings fills four slots,
 * root at 0 and toolbar, post list and progress bar at 1 to 3, and the constructor casts them into
 * the superclass fields. No variables are bound, so the flag methods only track the initial rebind
 * requested by invalidateAll.
 */
package com.lannotix.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.account.R;
import com.lannotix.phoenix.widgets.TileCardListView;
import com.lannotix.phoenix.widgets.ToolbarView;

public class FragmentRecommendedPostsBindingImpl extends FragmentRecommendedPostsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.recommended_posts, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentRecommendedPostsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentRecommendedPostsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass order, the reverse of the id order: progress (3), list (2),
        // toolbar (1).
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[3]
            , (TileCardListView) bindings[2]
            , (ToolbarView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the only flag bit and schedules the first rebind once all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit is the whole rebind here, since the layout has no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
