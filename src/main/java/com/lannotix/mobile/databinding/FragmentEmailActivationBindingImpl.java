/*
 * Binds the email-activation layout without any variables or observed data. Construction maps the
 * root and seven id-listed views into an eight-slot array and hands them to the base class. The
 * dirty flag only tracks whether the first pass has run, and executeBindings does nothing but
 * clear it.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;
import com.lannotix.phoenix.widgets.ToolbarView;

public class FragmentEmailActivationBindingImpl extends FragmentEmailActivationBinding  {

    /**
     * Indexes 1 to 7 are the seven views looked up by id; index 0 is the root layout cast in the
     * constructor below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.text_one_more_step, 2);
        sViewsWithIds.put(R.id.text_activate_your_account, 3);
        sViewsWithIds.put(R.id.text_activation_description, 4);
        sViewsWithIds.put(R.id.text_email, 5);
        sViewsWithIds.put(R.id.text_activation_mail_not_received_instruction, 6);
        sViewsWithIds.put(R.id.button_signup, 7);
    }
    public long mDirtyFlags = -1L;

    public FragmentEmailActivationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentEmailActivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this binding registers no observables, which is why onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (ToolbarView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, so 0x1 just forces one pass of
                // executeBindings that updates nothing.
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
     * Returns true for every id and stores nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Only clears the flag, which makes hasPendingBindings return false; no view is updated
        // because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
