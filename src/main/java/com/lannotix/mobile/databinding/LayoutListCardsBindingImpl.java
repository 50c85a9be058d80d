package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.mobile.R;

public class LayoutListCardsBindingImpl extends LayoutListCardsBinding  {

    public static final SparseIntArray sViewsWithIds =
        new SparseIntArray();
    static {
        // The values are slots 1 to 9, with slot 0 kept for the root. Every cast below must use
        // the same slot as its id.
        sViewsWithIds.put(R.id.cv_credit_card, 1);
        sViewsWithIds.put(R.id.cv_card_bg, 2);
        sViewsWithIds.put(R.id.iv_card_type, 3);
        sViewsWithIds.put(R.id.tv_default, 4);
        sViewsWithIds.put(R.id.tv_card_number, 5);
        sViewsWithIds.put(R.id.tv_cardholder, 6);
        sViewsWithIds.put(R.id.card_holder_name, 7);
        sViewsWithIds.put(R.id.tv_expiry, 8);
        sViewsWithIds.put(R.id.tv_expiry_date, 9);
    }

    public long mDirtyFlags = -1;

    public LayoutListCardsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 10: nine views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LayoutListCardsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots are passed in the superclass parameter order, so they are out of numeric order;
        // cardHolderName comes first, from slot 7.
        super(bindingComponent, root, 0
                        ,(FontableTextView) bindings[7]
                        ,(ConstraintLayout) bindings[2]
                        ,(CardView) bindings[1]
                        ,(AppCompatImageView) bindings[3]
                        ,(FontableTextView) bindings[5]
                        ,(FontableTextView) bindings[6]
                        ,(FontableTextView) bindings[4]
                        ,(FontableTextView) bindings[8]
                        ,(FontableTextView) bindings[9]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Starting dirty means the first rebind still runs even though nothing is bound.
        invalidateAll();
    }

/**
     * Invalidates any left over bindings and requests a new rebind on
     * next {@link Runnable}.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

/**
     * Returns whether any bindings are pending.
     *
     * @return {@code true} if bindings are pending, {@code false}
     * otherwise.
     */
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
    public void executeBindings() {
        // Nothing to bind; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /** The layout declares no variables, as the data binding compiler writes it for such a layout. */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are bound in this layout, so no change is handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
