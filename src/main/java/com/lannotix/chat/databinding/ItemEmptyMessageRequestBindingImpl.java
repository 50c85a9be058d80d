/*
 * Binds the empty message-request layout, whose one variable is the search button's click
 * listener. setOnSearchClicked, or setVariable with id 59, stores the listener, marks bit 0x1 and
 * asks for a rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears the bits
 * under the lock, then puts the stored listener on the button when either bit is set.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class ItemEmptyMessageRequestBindingImpl extends ItemEmptyMessageRequestBinding {

    /**
     * Only the no-request text needs an id slot (2); slots 0 and 1 hold the root ConstraintLayout
     * and the search button.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    public ItemEmptyMessageRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ItemEmptyMessageRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.searchButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_no_request, 2);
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
          // Any other id returns false and leaves the stored listener and flags unchanged.
          if (59 == variableId) {
            setOnSearchClicked((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnSearchClicked(@Nullable View.OnClickListener OnSearchClicked) {
        this.onSearchClickListener = OnSearchClicked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property id 59 are told before the rebind is scheduled; the button itself
        // changes only when executeBindings runs.
        notifyPropertyChanged(59);
        super.requestRebind();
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
        // The field is read after the lock is released; a listener set in between marks bit 0x1
        // again and is applied on the following pass.
        android.view.View.OnClickListener onSearchClickListener = this.onSearchClickListener;

        // Example: after setOnSearchClicked alone the bits are 0x1, and 0x1 & 0x3 is nonzero, so
        // the button gets the listener; storing null the same way clears the button's listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.searchButton.setOnClickListener(onSearchClickListener);
        }
    }
}
