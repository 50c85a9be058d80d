/*
 * Shows one nullable string in a text view placed under a root ConstraintLayout. setValue stores
 * the string, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock and writes the current value to the
 * text view when either bit is set.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutItemSeperatorBindingImpl extends LayoutItemSeperatorBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;

    public LayoutItemSeperatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two slots with no id table: the root at index 0 and the text view at index 1, both found
        // by their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LayoutItemSeperatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // This view field is declared here rather than in the base class, so it is assigned after
        // super(...) returns.
        this.valueText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.valueText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x2, so the first pass
        // writes the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 75 is the one setValue notifies; other ids return false, and a non-String value
            // throws ClassCastException.
            case 75 :
                setValue((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setValue(@Nullable String Value) {
        // The field is written before the bit is set, so the pass scheduled below reads the new
        // string.
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // Read once so the same string is used even if setValue runs again during this pass.
        java.lang.String value = mValue;
        // A setter gives 0x1 & 0x3 = 1 and invalidateAll gives 0x2 & 0x3 = 2; both update the
        // text, and null clears it.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, value);
        }
    }
    // dirty flag: 0x1 value changed, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
