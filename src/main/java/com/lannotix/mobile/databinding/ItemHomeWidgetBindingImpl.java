/*
 * Binds the home widget layout, a ConstraintLayout root and six named views, with no variables.
 * sViewsWithIds gives each id a slot from 1 to 6, mapBindings fills a seven-slot array, and the
 * constructor passes the slots to the base class in its parameter order. invalidateAll sets a
 * dirty flag and requests a rebind, and executeBindings only clears it.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.lannotix.mobile.R;

public class ItemHomeWidgetBindingImpl extends ItemHomeWidgetBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_header, 1);
        sViewsWithIds.put(R.id.text_home_widget_headline, 2);
        sViewsWithIds.put(R.id.img_arrow, 3);
        sViewsWithIds.put(R.id.text_home_widget_subheadline, 4);
        sViewsWithIds.put(R.id.container_scroll_view, 5);
        // Six ids take slots 1 to 6, so with the root in slot 0 mapBindings needs 7.
        sViewsWithIds.put(R.id.container_widget_list, 6);
    }

    public long mDirtyFlags = -1L;

    public ItemHomeWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemHomeWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the base constructor: slot 5
        // (container_scroll_view) comes first, then 6, 1, 3, 2 and 4.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[2]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests the first rebind pass.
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
            mDirtyFlags = 0;
        }
    }
}
