/*
 * Binds a layout whose root and image view are kept in the base class, and puts one click listener
 * on the image view. A setter or invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock. If bit 0x1 or 0x2 is set, it
 * pushes the current listener to the image view.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutImageOnlyBindingImpl extends LayoutImageOnlyBinding  {

    public LayoutImageOnlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // There are two binding slots, with the root at index 0 and the image view at index 1;
        // because no id table is passed, both are found by their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LayoutImageOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // The field initializer runs after super(...) returns, so this call replaces the all-ones
        // value with 0x2 before the first pass.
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

    /**
     * Only id 60 is accepted; any other id returns false and nothing is stored, and a value that
     * is not an OnClickListener throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 60 :
                setOnSelectImageClicked((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setOnSelectImageClicked(@Nullable android.view.View.OnClickListener OnSelectImageClicked) {
        this.selectImageListener = OnSelectImageClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable matches, then schedules
        // executeBindings.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onSelectImageClicked = selectImageListener;
        // Either bit passes the 0x3 mask: a setter leaves 0x1 & 0x3 = 1, and invalidateAll leaves
        // 0x2 & 0x3 = 2. A null listener is passed through and removes the click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(onSelectImageClicked);
        }
    }
    // dirty flag: 0x1 click listener changed, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
