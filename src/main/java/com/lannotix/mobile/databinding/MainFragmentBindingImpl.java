package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.lannotix.layout.CustomBottomNavigation;
import com.lannotix.mobile.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainFragmentBindingImpl extends MainFragmentBinding  {

    public static final SparseIntArray sViewsWithIds =
        new SparseIntArray();
    static {
        // The values are slots 1 to 8. Slot 0 is the root CoordinatorLayout, which is also passed
        // as rootLayout.
        sViewsWithIds.put(R.id.main_nav_host_fragment, 1);
        sViewsWithIds.put(R.id.animationView, 2);
        sViewsWithIds.put(R.id.bottomAppBar, 3);
        sViewsWithIds.put(R.id.compose_view, 4);
        sViewsWithIds.put(R.id.home_bottom_bar, 5);
        sViewsWithIds.put(R.id.fl_chat_option, 6);
        sViewsWithIds.put(R.id.ivChat, 7);
        sViewsWithIds.put(R.id.badge_count, 8);
    }

    public long mDirtyFlags = -1;

    public MainFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: the root plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MainFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The view in slot 0 is used twice, as the binding root and as rootLayout.
        super(bindingComponent, root, 0
                        ,(LottieAnimationView) bindings[2]
                        ,(TextView) bindings[8]
                        ,(BottomAppBar) bindings[3]
                        ,(ComposeView) bindings[4]
                        ,(FrameLayout) bindings[6]
                        ,(CustomBottomNavigation) bindings[5]
                        ,(FloatingActionButton) bindings[7]
                        ,(CoordinatorLayout) bindings[0]
                        ,(FragmentContainerView) bindings[1]);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so it can later be looked up from that view.
        setRootTag(root);

        invalidateAll();
    }

/**
     * Invalidates any left over bindings and requests a new rebind on
     * next {@link Runnable}.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also use while
        // holding this monitor.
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
            // Any nonzero value counts as pending, including the starting -1.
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
