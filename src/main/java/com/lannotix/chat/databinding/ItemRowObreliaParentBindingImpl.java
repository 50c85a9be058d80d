/*
 * Binds the parent row layout and, on every full invalidation, resets the games RecyclerView's
 * adapter to null. The constructor builds a five-slot array, passes four child views up, clears
 * the tags on the root card and the recycler, and calls invalidateAll. invalidateAll sets dirty
 * bit 0x2 and requests a rebind. executeBindings takes and clears the flags under the lock, then
 * acts on its copy.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class ItemRowObreliaParentBindingImpl extends ItemRowObreliaParentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not listed here; the recycler reaches bindings[1] through mapBindings' tag
        // lookup, and slot 0 is the root.
        sViewsWithIds.put(R.id.cv_main, 2);
        sViewsWithIds.put(R.id.tvObreLiaHeader, 3);
        sViewsWithIds.put(R.id.tvObreLiaDescription, 4);
    }

    public ItemRowObreliaParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemRowObreliaParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.lannotix.phoenix.components.TextView) bindings[4]
            , (com.lannotix.phoenix.components.TextView) bindings[3]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.gamesRecyclerView.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing inside the lock means a flag set after this point schedules a
            // new pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers bits 0 and 1. After invalidateAll the flags are 0x2, and 0x2 & 0x3 =
        // 0x2, so the adapter is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                this.gamesRecyclerView.setAdapter(null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
