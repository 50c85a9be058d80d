/*
 * Concrete binding for the boarding pass segment layout. It numbers the eleven named views by
 * their order in the layout, collects them with one mapBindings pass into a twelve-slot array
 * whose slot 0 is the root, and reorders the slots into the superclass constructor's parameters.
 * No variables or observed fields exist, so mDirtyFlags only records that a rebind was requested
 * and executeBindings simply clears it.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.phoenix.R;

public class PhoenixViewSegmentPassBoadingBindingImpl extends PhoenixViewSegmentPassBoadingBinding  {

    /**
     * Slots follow the views' order in the layout, so guidelines sit between the text views; slot
     * 0 is the root ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.booking_no, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.phoenix_guideline1, 3);
        sViewsWithIds.put(R.id.flight_date, 4);
        sViewsWithIds.put(R.id.phoenix_guideline2, 5);
        sViewsWithIds.put(R.id.passenger_name, 6);
        sViewsWithIds.put(R.id.phoenix_guideline3, 7);
        sViewsWithIds.put(R.id.phoenix_guideline4, 8);
        sViewsWithIds.put(R.id.phoenix_guideline5, 9);
        sViewsWithIds.put(R.id.stationCode, 10);
        sViewsWithIds.put(R.id.flight_number, 11);
    }

    public PhoenixViewSegmentPassBoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at index 0 plus the eleven IDs at 1 to 11; adding an ID means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    /**
     * Slots are reordered to fit the parameters, for example flight_number in slot 11 becomes the
     * third argument flightNumber, and the guideline slots 3, 5, 7, 8 and 9 go in that order
     * before stationCode from slot 10.
     */
    private PhoenixViewSegmentPassBoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.components.TextView) bindings[1]
            , (com.lannotix.phoenix.components.TextView) bindings[4]
            , (com.lannotix.phoenix.components.TextView) bindings[11]
            , (com.lannotix.phoenix.components.AvatarView) bindings[2]
            , (com.lannotix.phoenix.components.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.lannotix.phoenix.components.FlightTabView) bindings[10]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 set means a rebind is pending; requestRebind arranges for executeBindings
                // to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when all bits are set, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes any variableId and value without storing them and returns true.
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
            // There are no bound expressions, so this pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
