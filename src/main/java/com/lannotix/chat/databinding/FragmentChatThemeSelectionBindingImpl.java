/*
 * Binds the chat theme selection layout by finding its toolbar, selection page view and progress
 * animation in the inflated tree and handing them to FragmentChatThemeSelectionBinding. The layout
 * declares no variables, so the dirty flag is the only state after construction: invalidateAll
 * sets it, hasPendingBindings reports it and executeBindings clears it without touching any view.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.chat.R;

public class FragmentChatThemeSelectionBindingImpl extends FragmentChatThemeSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root fills slot 0, so toolbar, chatThemeSelectionView and progress_bar take slots 1
        // to 3, which gives the array size of 4 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.chatThemeSelectionView, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public FragmentChatThemeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChatThemeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view found under progress_bar (slot 3) is cast to LottieAnimationView and becomes
        // loadingView; if the layout held another view type there, this cast would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.pages.SelectionPageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.lannotix.phoenix.widgets.ToolbarView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and schedules a pass, so hasPendingBindings returns true until
        // executeBindings runs.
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

    /**
     * Returns true for every variable id and stores nothing.
     */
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
