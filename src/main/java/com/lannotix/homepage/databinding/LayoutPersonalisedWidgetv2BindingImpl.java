/*
 * Builds the layout_personalised_widgetv2 binding from an inflated root. mapBindings fills a
 * 4-slot array: slot 0 is the root ConstraintLayout and slots 1 to 3 are top_view, product_cards
 * and recommendation_shimmer. The private constructor casts the slots into the base fields in the
 * order the base constructor expects. The layout has no variables, so the dirty flag only marks a
 * pending bind.
 */
package com.lannotix.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.homepage.R;

public class LayoutPersonalisedWidgetv2BindingImpl extends LayoutPersonalisedWidgetv2Binding  {


    /**
     * top_view goes to slot 1, product_cards to slot 2 and recommendation_shimmer to slot 3; the
     * constructor casts these same slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.product_cards, 2);
        sViewsWithIds.put(R.id.recommendation_shimmer, 3);
    }

    public LayoutPersonalisedWidgetv2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private LayoutPersonalisedWidgetv2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parameter order of the base constructor, not the slot order:
        // slot 2, then 3, then 1.
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.widgets.RecommendedContentView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view, so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the pending flag and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The bind runs later through the scheduled rebind, not inside this call.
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
        // Every variable id is reported as set, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag; there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
