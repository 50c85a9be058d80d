/*
 * Creates the feature discovery screen's binding from an inflated root. mapBindings fills a
 * five-slot array with the root at 0 and the toolbar, header, banner and group list at 1 to 4, as
 * sViewsWithIds maps them, and the private constructor reorders those slots to fit the
 * superclass's parameter order. executeBindings sets no view, so mDirtyFlags only marks a pending
 * rebind, set by invalidateAll and cleared by executeBindings.
 */
package com.lannotix.featurediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.FeatureDiscoveryBannerView;
import com.lannotix.phoenix.widgets.FeatureDiscoveryHeaderView;
import com.lannotix.phoenix.widgets.FeatureDiscoveryListView;
import com.lannotix.phoenix.widgets.ToolbarView;

public class FragmentFeatureDiscoveryBindingImpl extends FragmentFeatureDiscoveryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.toolbar, 1);
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.featureHeader, 2);
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.featureBanner, 3);
        sViewsWithIds.put(com.lannotix.featurediscovery.R.id.featureGroupRv, 4);
    }

    public FragmentFeatureDiscoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFeatureDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[3] holds the view with id featureBanner and goes first, and
        // bindings[1] holds the toolbar and goes last; adding a view means a new id entry, a
        // larger array size and a cast at the matching position.
        super(bindingComponent, root, 0
            , (FeatureDiscoveryBannerView) bindings[3]
            , (FeatureDiscoveryListView) bindings[4]
            , (FeatureDiscoveryHeaderView) bindings[2]
            , (ToolbarView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored and true is returned for each call.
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
