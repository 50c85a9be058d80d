/*
 * Binds the gift page item, which has one mapped view, the root layout, and no variables. The
 * constructor marks a full rebind, and each executeBindings pass that finds a dirty bit sets the
 * layout's click listener to null.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemGiftPageBindingImpl extends ItemGiftPageBinding  {

    public final androidx.constraintlayout.widget.ConstraintLayout giftPageLayout;
    /**
     * View's dirty flag.
     */
    public long dirtyFlags = ~0;

    public ItemGiftPageBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
    @NonNull View root) {
        // One slot and no id table: only the root, at slot 0, is mapped.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent,
        root, 1, null, null));
    }

    private ItemGiftPageBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
    View root, @Nullable Object[] bindings) {
        super(dataBindingComponent, root, 0);

        giftPageLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        giftPageLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-rebind bit; executeBindings tests it through the 0x3 mask.
                dirtyFlags = 0x2L;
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
            // Copying and resetting the flags under the lock lets an invalidateAll call made
            // during the pass schedule a new pass instead of being cleared by this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: after invalidateAll the flags are 0x2, 0x2 & 0x3 is nonzero, and the layout's
        // click listener is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.giftPageLayout.setOnClickListener(null);
        }
    }
}
