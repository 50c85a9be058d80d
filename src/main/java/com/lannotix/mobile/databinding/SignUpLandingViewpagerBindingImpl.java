package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;

public class SignUpLandingViewpagerBindingImpl extends SignUpLandingViewpagerBinding  {

    public static final SparseIntArray sViewsWithIds =
        new SparseIntArray();
    static {
        // ivSignUpLanding takes slot 1 and description takes slot 2. The constructor passes them
        // in reverse to match the superclass order.
        sViewsWithIds.put(R.id.ivSignUpLanding, 1);
        sViewsWithIds.put(R.id.description, 2);
    }

    public long mDirtyFlags = -1;

    public SignUpLandingViewpagerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3: the root plus two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SignUpLandingViewpagerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                        ,(AppCompatTextView) bindings[2]
                        ,(AppCompatImageView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Leaves the binding dirty, so hasPendingBindings stays true until executeBindings clears
        // the flags.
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
