/*
 * Binds the empty-conversations layout. The constructor collects the layout's views into a
 * four-slot array, passes the image and text views to the base class, keeps the container, and
 * schedules a first bind. No variable feeds any view, so the only work a bind pass does is the one
 * triggered by invalidateAll, which sets the container's click listener to null. Pending work is
 * tracked in dirtyFlags under this object's lock: invalidateAll writes it and executeBindings
 * consumes it.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class ItemEmptyConversationsBindingImpl extends ItemEmptyConversationsBinding {

    /**
     * Maps view ids to array slots for mapBindings: the placeholder image goes to slot 2 and the
     * message text to slot 3, while slots 0 and 1 hold the root ConstraintLayout and the
     * container.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final LinearLayoutCompat container;

    /**
     * Pending-work bits, where 0x2 means rebind everything; the -1 start value is replaced by
     * invalidateAll before the constructor returns.
     */
    public long dirtyFlags = -1L;

    public ItemEmptyConversationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ItemEmptyConversationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.container.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image_view_communities_placeholder, 2);
        viewIds.put(R.id.textViewMessages, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // invalidateAll leaves 2 here, and 2 & 0x3 is nonzero, so the first pass reaches the
        // container; after that the flags are 0 and later passes skip it until invalidateAll runs
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setOnClickListener(null);
        }
    }
}
