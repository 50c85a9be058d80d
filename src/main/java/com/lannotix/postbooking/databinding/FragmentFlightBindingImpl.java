/*
 * Concrete binding for the flight fragment layout. mapBindings collects the layout's views into an
 * array, the private constructor passes them to the base class in its parameter order, and
 * mDirtyFlags tracks whether a rebind is pending. The layout binds no variables or observable
 * fields, so executeBindings only clears that flag.
 */
package com.lannotix.postbooking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.postbooking.R;
import com.airbnb.lottie.LottieAnimationView;

public class FragmentFlightBindingImpl extends FragmentFlightBinding {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is reserved for the root, which here is
     * the SwipeRefreshLayout cast from bindings[0].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.booking_page_scroll_view, 2);
        sViewsWithIds.put(R.id.booking_shimmer, 3);
    }

    /**
     * Nonzero means a rebind is pending. The field starts with every bit set, and the
     * constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentFlightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentFlightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the scroll view is slot 2, the animation view
        // slot 3 and the recycler view slot 1.
        super(bindingComponent, root, 0
            , (ScrollView) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.swipeRefreshLayout.setTag(null);
        // Runs after the root's tag is cleared, so the tag setRootTag records is the one left on
        // the root view.
        setRootTag(root);
        // Marks the binding dirty so that the scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the instance lock, the same lock that hasPendingBindings and
        // executeBindings take.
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
        // Reports every variable id as set, without storing or checking the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields to the base class, so no field change ever calls
        // for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flags makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
