/*
 * Binds the live stream widget layout, whose root is a CardView, plus an image and three text
 * views, with no variables. mapBindings fills five slots from sViewsWithIds, and the constructor
 * passes them to the base class and clears the card's tag. The bind cycle only sets a dirty flag
 * in invalidateAll and clears it in executeBindings.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.lannotix.mobile.R;

public class ItemLiveStreamWidgetBindingImpl extends ItemLiveStreamWidgetBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_livemall_widget, 1);
        sViewsWithIds.put(R.id.tv_livemall_title, 2);
        sViewsWithIds.put(R.id.tv_influncer_id, 3);
        // Slots 1 to 4 hold the four ids and slot 0 is the root card, so there are five slots in
        // all.
        sViewsWithIds.put(R.id.tv_livestream, 4);
    }

    public long mDirtyFlags = -1L;

    public ItemLiveStreamWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemLiveStreamWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 precedes slot 2 because the base constructor takes influencerId before
        // livemallTitle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[3]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Reads the field the base constructor just set, so this has to follow super.
        this.cardView.setTag(null);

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
            mDirtyFlags = 0;
        }
    }
}
