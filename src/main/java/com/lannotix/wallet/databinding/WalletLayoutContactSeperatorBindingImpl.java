package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the String variable value in a single text view. setValue records the string, marks flag
 * 0x1 and requests a rebind, and executeBindings writes the string into the text view whenever
 * flag 0x1 or 0x2 is set.
 */
public class WalletLayoutContactSeperatorBindingImpl extends WalletLayoutContactSeperatorBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public WalletLayoutContactSeperatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Both lookup tables are null because the text view in slot 1 is found by its layout tag,
        // not by id; 2 covers the root plus that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private WalletLayoutContactSeperatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        // The tag used to find the view is cleared once the view is resolved.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It is inside the 0x3 mask, so the first pass sets
                // the text even before setValue is called, using the value currently held, which
                // may be null.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 82 is handled, and it is routed through setValue; any other id returns
        // false.
        if (82 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable String Value) {
        this.value = Value;
        synchronized(this) {
            // Flag 0x1 marks the value as changed; 0x1 & 0x3 is nonzero, so the next pass rewrites
            // the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means that a setValue arriving during the
            // pass sets a fresh bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = this.value;
        // 0x3 covers both bits. For example, after only setValue the flags are 0x1 and 0x1 & 0x3 =
        // 0x1, so the text is updated.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, value);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
