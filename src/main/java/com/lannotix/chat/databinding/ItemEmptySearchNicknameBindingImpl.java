/*
 * Binds the empty nickname-search layout, which has no variables. The constructor maps the
 * placeholder image and text into slots 1 and 2, passes them to the base class and schedules one
 * bind. Bind passes change no views and only clear the pending bit, so hasPendingBindings reports
 * true from invalidateAll until the next executeBindings.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class ItemEmptySearchNicknameBindingImpl extends ItemEmptySearchNicknameBinding {

    /**
     * Id-to-slot map for mapBindings; slot 0 is the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    public ItemEmptySearchNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ItemEmptySearchNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // Bit 0x1 is the only bit in use and stands for a full rebind.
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
        // No view depends on a variable, so a pass just resets the flags under the lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
