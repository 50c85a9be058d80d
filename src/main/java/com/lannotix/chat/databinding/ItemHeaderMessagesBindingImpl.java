/*
 * Binds the messages header item: the constructor maps four slots, passes the three text views to
 * the base class and starts with a full rebind. There are no variables, so the only work
 * executeBindings does is set the title and subtitle click listeners to null when a dirty bit in
 * its masks is found.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ItemHeaderMessagesBindingImpl extends ItemHeaderMessagesBinding  {

    // views for binding
    public static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();
    /**
     * View's dirty flag.
     */
    public long dirtyFlags = ~0;
    static {
        {
            // Only textViewHeader gets an id entry; slots 0 to 2 are filled by mapBindings without
            // one.
            sViewsWithIds.put(com.lannotix.chat.R.id.textViewHeader, 3);
        }
    }

    public ItemHeaderMessagesBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
    @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent,
        root, 4, null, sViewsWithIds));
    }

    private ItemHeaderMessagesBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
    View root, @Nullable Object[] bindings) {
        super(dataBindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );

        // Tags are cleared only after the views have been placed in the bindings array.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        return false ;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Both masks contain 0x4, so after invalidateAll, with flags at 0x4, each text view gets a
        // null listener; bits 0x1 and 0x2 are not set by any method of this class.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.subtitleText.setOnClickListener(null);
        }
    }
}
