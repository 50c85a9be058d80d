/*
 * Concrete binding for the check-in page. On construction it maps the inflated tree into an array
 * of views, passes the array slots to the superclass fields, and marks itself dirty. The layout
 * declares no variables or observable fields, so the only binding state is one dirty flag:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package com.lannotix.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.FeatureDiscoveryHeaderView;
import com.lannotix.phoenix.widgets.OrdersView;
import com.lannotix.phoenix.widgets.SearchBookingView;

public class PhoenixViewMainCheckInPageBindingImpl extends PhoenixViewMainCheckInPageBinding  {

    /**
     * Maps each child view id to its slot in the array built by mapBindings; slot 0 holds the
     * root, so the seven children use slots 1 to 7 and the array size passed below is 8.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.journeyHeader, 1);
        sViewsWithIds.put(R.id.journeysRv, 2);
        sViewsWithIds.put(R.id.journeysGroup, 3);
        sViewsWithIds.put(R.id.dividerStart, 4);
        sViewsWithIds.put(R.id.dividerText, 5);
        sViewsWithIds.put(R.id.dividerEnd, 6);
        sViewsWithIds.put(R.id.searchView, 7);
    }

    public PhoenixViewMainCheckInPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PhoenixViewMainCheckInPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked by the indices above: R.id.dividerEnd was put at 6, so bindings[6]
        // becomes dividerEnd, and the leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (FeatureDiscoveryHeaderView) bindings[1]
            , (Group) bindings[3]
            , (OrdersView) bindings[2]
            , (SearchBookingView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Once the root's tag is cleared, setRootTag attaches this binding to the root view so the
        // library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses. The field's all-ones initializer runs
                // right after the super constructor returns and is replaced here before
                // construction ends.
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
        // This layout has no variables, so nothing is stored and every id reports true.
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
