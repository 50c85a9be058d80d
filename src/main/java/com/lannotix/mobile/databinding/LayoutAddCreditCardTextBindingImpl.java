package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.mobile.R;

public class LayoutAddCreditCardTextBindingImpl extends LayoutAddCreditCardTextBinding  {

    public static final SparseIntArray sViewsWithIds =
        new SparseIntArray();
    static {
        // The values are slots 1 to 5. The casts in the constructor must use the same slots; for
        // example, cvAddCard is slot 3.
        sViewsWithIds.put(R.id.cv_text_credit_card, 1);
        sViewsWithIds.put(R.id.tv_earn_big_point_message, 2);
        sViewsWithIds.put(R.id.cvAddCard, 3);
        sViewsWithIds.put(R.id.tvAddCard, 4);
        sViewsWithIds.put(R.id.iv_add_button, 5);
    }

    public long mDirtyFlags = -1;

    public LayoutAddCreditCardTextBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: slot 0 for the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutAddCreditCardTextBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order, so cvAddCard comes
        // first from slot 3.
        super(bindingComponent, root, 0
                        ,(ConstraintLayout) bindings[3], (CardView) bindings[1], (AppCompatImageView) bindings[5], (FontableTextView) bindings[4], (AppCompatTextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

/**
     * Invalidates any left over bindings and requests a new rebind on
     * next {@link Runnable}.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 1 rather than 0 keeps hasPendingBindings true until executeBindings runs.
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
