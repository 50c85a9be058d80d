/*
 * Binds the plan listing layout's views with no variables. mapBindings fills 8 slots, the root at
 * 0 and seven ids at 1 to 7 via sViewsWithIds. The constructor casts them for the parent, attaches
 * the binding to the root and calls invalidateAll. The deferred executeBindings that follows only
 * clears mDirtyFlags.
 */
package com.lannotix.teltezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.teltezo.R;

public class FragmentTelteZoPlanListingBindingImpl extends FragmentTelteZoPlanListingBinding {

    /**
     * Worked case: R.id.btn_subscribe is 7, so bindings[7] is cast to Button and passed as
     * btnSubscribe.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.container_planListing, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rvPlanPass, 5);
        sViewsWithIds.put(R.id.bottom_app_bar, 6);
        sViewsWithIds.put(R.id.btn_subscribe, 7);
    }

    public FragmentTelteZoPlanListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentTelteZoPlanListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, and each type must match the layout's
        // view.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // The root was just untagged; this attaches the binding to it under the binding's own tag
        // so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 1 marks the single invalidate-all state; requestRebind defers the pass rather than running
     * it here.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
