/*
 * Binds the check-in page layout, finding nine views by id once, when the binding is built, and
 * handing them to the base class as fields. The layout has no variables or expressions, so the
 * binding cycle is a single dirty flag: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.phoenix.pages.MainCheckInPageView;
import com.lannotix.postbooking.R;

public class FragmentCheckInV2BindingImpl extends FragmentCheckInV2Binding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the nine views
     * fill slots 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.check_in_page, 2);
        sViewsWithIds.put(R.id.auto_checkin_container, 3);
        sViewsWithIds.put(R.id.auto_checkin_switch, 4);
        sViewsWithIds.put(R.id.auto_checkin_loading, 5);
        sViewsWithIds.put(R.id.auto_checkin_description, 6);
        sViewsWithIds.put(R.id.auto_checkin_enabled_on, 7);
        sViewsWithIds.put(R.id.compose_view, 8);
        sViewsWithIds.put(R.id.auto_checkin_overlay, 9);
    }

    /**
     * Starts at -1, which is nonzero, and the constructor's invalidateAll then sets it to 1; zero
     * means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentCheckInV2BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root plus the nine mapped views; a slot whose view is not found stays
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentCheckInV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 3,
        // auto_checkin_container, comes first as a FrameLayout, and a layout view of another type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ProgressBar) bindings[5]
                , (FrameLayout) bindings[9]
                , (SwitchCompat) bindings[4]
                , (MainCheckInPageView) bindings[2]
                , (ComposeView) bindings[8]
                , (SwipeRefreshLayout) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        // Clears the root's plain tag before setRootTag stores this binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
