/*
 * Concrete binding for the OTP limit screen. It gathers the root and six id-tagged views into a
 * seven-slot array, casts them into the base constructor, then tags the root with itself and
 * schedules a first binding pass. The layout binds no expressions, so the dirty flag only signals
 * that a pass is pending, and executeBindings resets it.
 */
package com.lannotix.sso.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.layout.FontableButton;
import com.lannotix.phoenix.widgets.ToolbarView;

public class FragmentOtpLimitBindingImpl extends FragmentOtpLimitBinding {

    /**
     * Slot number for each view id. Slot 0 is the root, so the largest index, 6, sets the array
     * length of 7 passed to mapBindings.
     */
    public static final SparseIntArray otpLimitViewIdIndexMap;
    static {
        otpLimitViewIdIndexMap = new SparseIntArray();
        otpLimitViewIdIndexMap.put(com.lannotix.sso.R.id.toolbar, 1);
        otpLimitViewIdIndexMap.put(com.lannotix.sso.R.id.ivErrorIcon, 2);
        otpLimitViewIdIndexMap.put(com.lannotix.sso.R.id.textLimit, 3);
        otpLimitViewIdIndexMap.put(com.lannotix.sso.R.id.tvMaxLimit, 4);
        otpLimitViewIdIndexMap.put(com.lannotix.sso.R.id.tvTryAgain, 5);
        otpLimitViewIdIndexMap.put(com.lannotix.sso.R.id.try_again_button, 6);
    }

    public FragmentOtpLimitBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, otpLimitViewIdIndexMap));
    }
    private FragmentOtpLimitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (ToolbarView) bindings[1]
            , (FontableButton) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding in the root's tag, which was cleared just before, so the binding can
        // later be found from the root view.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means no observable reports here, so false is returned and no rebind
        // is requested.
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
