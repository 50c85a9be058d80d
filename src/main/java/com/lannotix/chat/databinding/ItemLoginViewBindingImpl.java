/*
 * Binds the login item with four mapped slots and no variables. The constructor starts a full
 * rebind with bit 0x2, and executeBindings, after taking and clearing the flags under the lock,
 * may reset the login button's click listener on that pass.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ItemLoginViewBindingImpl extends ItemLoginViewBinding  {

    // views for binding
    public static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();
    /**
     * View's dirty flag.
     */
    public long dirtyFlags = ~0;
    static {
        {
            // imageCommunities and textLogin get id entries; the button and the root use slots 1
            // and 0 without entries.
            sViewsWithIds.put(com.lannotix.chat.R.id.imageCommunities, 2);
        }
        {
            sViewsWithIds.put(com.lannotix.chat.R.id.textLogin, 3);
        }
    }

    public ItemLoginViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
    @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent,
        root, 4, null, sViewsWithIds));
    }

    private ItemLoginViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
    View root, @Nullable Object[] bindings) {
        super(dataBindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        );

        // Only the button's tag is cleared here; its click listener is handled in executeBindings.
        this.loginButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit this class sets, and the 0x3 mask in executeBindings
                // includes it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings clears the flags.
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
            // Resetting inside the lock means an invalidateAll call during the pass leaves a new
            // bit for the next pass.
            this.dirtyFlags = 0;
        }

        // A full rebind sets the button's listener to null only when none is set, so a listener
        // set directly on loginButton is kept when invalidateAll runs and the bindings execute.
        if ((dirtyFlags & 0x3L) != 0 && !this.loginButton.hasOnClickListeners()) {
            this.loginButton.setOnClickListener(null);
        }
    }
}
