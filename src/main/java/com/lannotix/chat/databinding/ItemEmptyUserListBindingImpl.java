/*
 * Binds the empty user-list layout, which has no variables. The constructor places the placeholder
 * image and text in slots 1 and 2 through viewIds, hands them to the base class and schedules one
 * bind. A bind pass writes to no view and only clears the pending bit, so hasPendingBindings is
 * true from invalidateAll until executeBindings runs.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class ItemEmptyUserListBindingImpl extends ItemEmptyUserListBinding {

    /**
     * Id-to-slot map for mapBindings; slot 0 holds the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    public ItemEmptyUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ItemEmptyUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivPlaceholder, 1);
        viewIds.put(R.id.tvPlaceholder, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single dirty bit and means rebind everything.
            dirtyFlags = 1;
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
        // With nothing to push into the views, the pass only zeroes the flags under the lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
