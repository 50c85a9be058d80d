/*
 * Binds the conversation-load error layout, whose one variable is the reload click listener. The
 * constructor takes four views from the layout, with the root in slot 0, the button in slot 1, and
 * the image and text in slots 2 and 3 through viewIds, then schedules the first bind. Setting the
 * listener stores it, marks bit 0x1 and requests a rebind, while invalidateAll marks 0x2.
 * executeBindings consumes both bits and puts the stored listener on the button.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class ItemErrorConversationsBindingImpl extends ItemErrorConversationsBinding {

    /**
     * Id-to-slot map passed to mapBindings; only the image and text need ids, because the root and
     * the button take slots 0 and 1.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    public ItemErrorConversationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ItemErrorConversationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.button.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageView2, 2);
        viewIds.put(R.id.textView, 3);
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
        boolean variableSet = true;
          // Variable id 58 is the only one accepted; any other id returns false and leaves the
          // state untouched.
          if (58 == variableId) {
            setOnReloadClickedListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnReloadClickedListener(@Nullable View.OnClickListener OnReloadClicked) {
        this.onReloadClickListener = OnReloadClicked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and the reset happen together under the lock, so a bit set by a concurrent
        // setter is either taken in this pass or left for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onReloadClickListener = this.onReloadClickListener;

        // Both the listener bit and the full-rebind bit lead here, so the first pass also sets a
        // listener on the button, which is null if none was given.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(onReloadClickListener);
        }
    }
}
