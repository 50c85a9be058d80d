/*
 * Binds the login banner layout: the public constructor walks the root with mapBindings, which
 * fills a five-slot array with the root card at index 0 and the four id-mapped views at the
 * indices in sViewsWithIds. The private constructor then casts those slots into the base class. No
 * variables or observable fields are bound, so the dirty flag only moves between 1, set by
 * invalidateAll, and 0, cleared by executeBindings.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import com.lannotix.mobile.R;

public class ItemLoginHomeBindingImpl extends ItemLoginHomeBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root card.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_banner_bell, 1);
        sViewsWithIds.put(R.id.tv_login_title, 2);
        sViewsWithIds.put(R.id.banner_btn_login, 3);
        sViewsWithIds.put(R.id.banner_textbutton, 4);
    }

    public ItemLoginHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus the four entries put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemLoginHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[2]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
