/*
 * Data binding of the mute durations layout, keeping the same two views as the view binding.
 * mapBindings finds them through the id table, and the constructor stores them as fields. With no
 * variables and no observed fields, invalidateAll sets one dirty bit and requests a rebind, and
 * executeBindings only clears it.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;

/**
 * The mapper's binding of mute_notification_duration_option_dialog_fragment. The screen itself binds the layout through
 * MuteNotificationDurationOptionDialogFragmentBinding, a view binding (final), so this one extends ViewDataBinding.
 */
public class MuteNotificationDurationOptionDialogFragmentBindingImpl extends ViewDataBinding {

    /**
     * Slot 1 is the compose view and slot 2 the loader; slot 0 is the root, so the array size
     * passed to mapBindings is 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeView, 1);
        sViewsWithIds.put(R.id.loaderView, 2);
    }

    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ProgressBar loaderView;

    /**
     * Nonzero from the start, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public MuteNotificationDurationOptionDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MuteNotificationDurationOptionDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which keeps onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.composeView = (ComposeView) bindings[1];
        this.loaderView = (ProgressBar) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Tags the root so the binding can later be found from that view.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so the rebind is only this reset.
            mDirtyFlags = 0;
        }
    }
}
