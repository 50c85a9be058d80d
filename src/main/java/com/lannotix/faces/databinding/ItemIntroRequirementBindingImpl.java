/*
 * Binds the intro requirement item, which has no variables. mapBindings fills four slots: the
 * ConstraintLayout root in 0, and the image, title and description in 1 to 3. executeBindings only
 * clears the dirty flag.
 */
package com.lannotix.faces.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.faces.R;

@SuppressWarnings("unchecked")
public class ItemIntroRequirementBindingImpl extends ItemIntroRequirementBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0 and is not listed here; the size 4 passed to mapBindings covers
        // slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
    }
    public long mDirtyFlags = -1L;

    public ItemIntroRequirementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemIntroRequirementBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // tvDesc is slot 3 but is passed before tvTitle in slot 2, because arguments follow the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[3]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[2]
            );
        // Clears the root's tag before setRootTag attaches this binding to it.
        androidx.constraintlayout.widget.ConstraintLayout _old = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        _old.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit in use; it keeps hasPendingBindings true until executeBindings
                // runs.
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
        // The object passed in is ignored whatever its id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is the whole bind, since no view depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
