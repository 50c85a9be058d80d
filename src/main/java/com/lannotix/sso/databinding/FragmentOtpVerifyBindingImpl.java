/*
 * Concrete binding for the OTP verification screen. Its constructor has mapBindings walk the
 * inflated tree and place the root plus eleven id-tagged views into a twelve-slot array. It then
 * casts the slots into the base constructor in that constructor's parameter order. No expressions
 * are bound, so the dirty flag is only a pending marker that invalidateAll sets and
 * executeBindings clears.
 */
package com.lannotix.sso.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.phoenix.widgets.ToolbarView;
import com.poovam.pinedittextfield.LinePinField;

public class FragmentOtpVerifyBindingImpl extends FragmentOtpVerifyBinding {

    /**
     * Slot index for each view id. edit_text_otp goes to slot 7, which the constructor casts to
     * LinePinField. Each view's type in the layout must match its cast, or construction throws
     * ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannotix.sso.R.id.toolbar, 1);
        sViewsWithIds.put(com.lannotix.sso.R.id.text_message, 2);
        sViewsWithIds.put(com.lannotix.sso.R.id.text_view_message, 3);
        sViewsWithIds.put(com.lannotix.sso.R.id.otp_error_card, 4);
        sViewsWithIds.put(com.lannotix.sso.R.id.img_warning_icon, 5);
        sViewsWithIds.put(com.lannotix.sso.R.id.txt_otp_error_msg, 6);
        sViewsWithIds.put(com.lannotix.sso.R.id.edit_text_otp, 7);
        sViewsWithIds.put(com.lannotix.sso.R.id.text_view_no_otp, 8);
        sViewsWithIds.put(com.lannotix.sso.R.id.text_view_otp_pac, 9);
        sViewsWithIds.put(com.lannotix.sso.R.id.no_otp_tip, 10);
        sViewsWithIds.put(com.lannotix.sso.R.id.submit, 11);
    }

    public FragmentOtpVerifyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentOtpVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in index order. For example, slot 7 comes first as the PIN field
        // and slot 1, the toolbar, comes near the end, matching the base constructor's parameters.
        super(bindingComponent, root, 0
            , (LinePinField) bindings[7]
            , (ImageView) bindings[5]
            , (AppCompatTextView) bindings[10]
            , (CardView) bindings[4]
            , (AppCompatButton) bindings[11]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (ToolbarView) bindings[1]
            , (AppCompatTextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind only after the root holds this binding, so the first
        // pass starts from a fully wired binding.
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
