/*
 * Builds FragmentProfileQrBinding from an inflated root: mapBindings fills seven slots (the
 * LinearLayout root at 0 and six views at 1 to 6 by id, with no included layouts), and the private
 * constructor casts them into the superclass. A single dirty bit records whether a rebind is owed;
 * there are no variables or watched fields to apply.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;

public class FragmentProfileQrBindingImpl extends FragmentProfileQrBinding {

    /**
     * Null, so mapBindings looks up no included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.results, 3);
        sViewsWithIds.put(R.id.image_view_qr_code, 4);
        sViewsWithIds.put(R.id.text_view_link, 5);
        sViewsWithIds.put(R.id.text_view_description, 6);
    }

    /**
     * Seven is the slot count: the root plus the six ids in sViewsWithIds.
     */
    public FragmentProfileQrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is cast to LinearLayout, so the layout's root must be one; any other root type throws
     * ClassCastException here.
     */
    private FragmentProfileQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field's all-ones initializer runs before the constructor body, so this call
                // replaces it with 1; executeBindings then sets 0, which makes hasPendingBindings
                // return false.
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
        return false;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
