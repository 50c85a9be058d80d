/*
 * Concrete binding for the side-by-side button layout, which has no variables. It maps views by id
 * into fixed array slots, hands the buttons to the superclass and tracks one dirty bit. The terms
 * fragment binding drives it through invalidateAll, hasPendingBindings and executeBindings, and
 * since nothing is bound, executing only clears the flags.
 */
package com.lannotix.miniapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotix.miniapps.R;

public class ButtonSideBySideBindingImpl extends ButtonSideBySideBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so these
     * take slots 1 to 3 and the array size 4 must exceed the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_deny, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.btn_Allow, 3);
    }

    public long mDirtyFlags = -1;

    public ButtonSideBySideBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ButtonSideBySideBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 3 is btn_Allow and slot 1 is btn_deny, per the id table, so the constructor's
        // argument order (allow, deny, guideline) is not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
        // True from construction until executeBindings resets the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist for this layout; every id is reported as set and nothing is stored.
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
}
