/*
 * Concrete support banner binding whose only variable is the chat click listener. Setting that
 * listener, or invalidating the binding, sets a dirty bit and requests a rebind. executeBindings
 * reads and clears the bits under the lock, and installs the current listener on the root CardView
 * whenever either bit was set.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.chat.R;

public class ItemSupportBannerBindingImpl extends ItemSupportBannerBinding  {

    /**
     * Slot 0 is missing because the root card is taken from that slot directly and its tag is
     * cleared.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCommIcon, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.tvJoin, 3);
    }
    /**
     * The root CardView from slot 0, and the view that receives the click listener.
     */
    public final androidx.cardview.widget.CardView mboundView0;

    public ItemSupportBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Creates 4 slots, one past the highest mapped index (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemSupportBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Kept as its own field because executeBindings sets the listener on this view.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. The listener bit is left for setOnChatClicked.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 39 is the property id that setOnChatClicked notifies
        if (39 == variableId) {
            setOnChatClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnChatClicked(android.view.View.OnClickListener OnChatClicked) {
        // The field is written before the flag is set, so the rebind this triggers always sees the
        // new listener.
        this.onChatClickListener = OnChatClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of property 39 know that the listener changed, before the rebind is
        // requested.
        notifyPropertyChanged(39);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags together means that a setOnChatClicked arriving after
            // this point sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onChatClickListener = this.onChatClickListener;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listener,
        // still null, is applied. A later setOnChatClicked(l) leaves 0x1, and the next pass
        // applies l.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(onChatClickListener);
        }
    }
    // bit 0: click listener changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
