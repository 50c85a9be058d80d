/*
 * Concrete binding for the booking search form. Each view ID gets a slot, mapBindings fills an
 * array with the views found under root in a single pass, and the constructor reorders those slots
 * into the superclass's parameter order. There are no variables or observed fields, so mDirtyFlags
 * only flags a requested rebind, which executeBindings clears.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.phoenix.R;

public class PhoenixViewSearchBookingBindingImpl extends PhoenixViewSearchBookingBinding  {

    /**
     * Slots follow the layout's view order, header first; slot 0 is kept for the root
     * ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.infoBanner, 2);
        sViewsWithIds.put(R.id.et_input_1, 3);
        sViewsWithIds.put(R.id.et_input_1_bottom_hint, 4);
        sViewsWithIds.put(R.id.et_input_2, 5);
        sViewsWithIds.put(R.id.search_button, 6);
    }

    public PhoenixViewSearchBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots hold the root at index 0 plus the six IDs at 1 to 6; a new ID needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * The casts reorder slots into parameter order: et_input_1 in slot 3 becomes the first
     * argument firstInput, and header in slot 1 becomes the fourth.
     */
    private PhoenixViewSearchBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.components.TextFieldView) bindings[3]
            , (com.lannotix.phoenix.components.TextView) bindings[4]
            , (com.lannotix.phoenix.components.TextFieldView) bindings[5]
            , (com.lannotix.phoenix.widgets.FeatureDiscoveryHeaderView) bindings[1]
            , (com.lannotix.phoenix.components.NotificationView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a pending rebind; requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, when every bit is set, until executeBindings clears
            // the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value, stores neither, and returns true.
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
            // No expressions are bound, so this only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
