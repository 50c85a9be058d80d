/*
 * Binds the categories item layout. The constructor collects the root card and four child views
 * into an array, hands them to the superclass and then schedules a first bind. A single dirty bit,
 * 0x1, tracks pending work: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it. The class holds no variables, so executeBindings writes to no view.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class ItemObreliaCategoriesLayoutBindingImpl extends ItemObreliaCategoriesLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvCategories, 1);
        sViewsWithIds.put(R.id.flCircleImage, 2);
        sViewsWithIds.put(R.id.ivCategory, 3);
        sViewsWithIds.put(R.id.tvCategoryName, 4);
    }

    public ItemObreliaCategoriesLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 is the root slot plus the four mapped ids, so bindings[1] to bindings[4] hold
        // the children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemObreliaCategoriesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.lannotix.phoenix.components.AvatarView) bindings[3]
            , (com.lannotix.phoenix.components.TextView) bindings[4]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // The root card's tag is cleared first, then setRootTag tags the root so this binding can
        // be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            // After this reset hasPendingBindings returns false until invalidateAll sets bit 0x1
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
