/*
 * Builds FragmentUpdateDetailBinding from an inflated fragment_update_detail. mapBindings places
 * ten views by id into slots 1 to 10 and the root into slot 0, and the constructor reorders the
 * slots to fit the parent's alphabetical parameters. The layout has no expressions, so the only
 * state is a dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lannotix.mobile.R;

public class FragmentUpdateDetailBindingImpl extends FragmentUpdateDetailBinding {

    /**
     * The slot numbers here are not alphabetical, so each slot must be matched by hand to its
     * parameter below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.update_title, 2);
        sViewsWithIds.put(R.id.text_input_email, 3);
        sViewsWithIds.put(R.id.edit_text_email, 4);
        sViewsWithIds.put(R.id.text_input_dial_code, 5);
        sViewsWithIds.put(R.id.edit_text_dial_code, 6);
        sViewsWithIds.put(R.id.dial_code_touch_interceptor, 7);
        sViewsWithIds.put(R.id.edit_text_mobile_number, 8);
        sViewsWithIds.put(R.id.phone_group, 9);
        sViewsWithIds.put(R.id.submit, 10);
    }

    /**
     * Nonzero at construction, which reports a pending pass until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public FragmentUpdateDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten ids plus the root. A slot count below 11 would leave submit, at slot
        // 10, out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentUpdateDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Worked mapping: slot 7 (dial_code_touch_interceptor) becomes the first parameter, slot
        // 10 (submit) the sixth, and slot 2 (update_title) the last. A wrong index here would cast
        // one view to another's type and fail at construction.
        super(bindingComponent, root, 0
                , (View) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[8]
                , (Group) bindings[9]
                , (AppCompatButton) bindings[10]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[3]
                , (Toolbar) bindings[1]
                , (AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // After the root's layout tag is cleared, the root is tagged with this binding instead.
        setRootTag(root);
        // Sets the first dirty flag and queues the pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // The rebind is requested outside the lock, because that call only schedules
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means the scheduled pass has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to apply: the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
