/*
 * Completes the report-message binding. The id table assigns slots 2 to 6, and mapBindings fills a
 * 7-slot array in which the root ConstraintLayout (slot 0) and formMenuField (slot 1) come from
 * tags. The private constructor casts the slots for the parent. One dirty bit, set by
 * invalidateAll, makes executeBindings apply a fixed error-message setting to formMenuField
 * through a binding adapter.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.chat.R;

public class DialogReportMessageBindingImpl extends DialogReportMessageBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 goes to the textViewTitle parameter and slot 4 to textViewSubTitle; the order of
        // this table does not have to match the parameter order.
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.image_view_close, 3);
        sViewsWithIds.put(R.id.text_view_sub_title, 4);
        sViewsWithIds.put(R.id.form_text_field_description, 5);
        sViewsWithIds.put(R.id.button_submit, 6);
    }

    public DialogReportMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogReportMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, from button_submit, becomes submitButton, and slot 3, from image_view_close,
        // becomes closeButton.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.lannotix.core.ui.FormMenuField) bindings[1]
            , (com.lannotix.core.ui.FormTextField) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Both tag-matched views have their tags cleared once mapping is done.
        this.formMenuField.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with the dirty bit set so the first pass applies the adapter call.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is handled, so every id returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step, so an invalidateAll that arrives
            // during the adapter call sets the bit again instead of being wiped by this pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0x1 is set, that is, after invalidateAll, and always with the
            // same literal arguments, so repeated rebinds reapply the same setting.
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.enableCustomErrorMessage(this.formMenuField, "", false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
