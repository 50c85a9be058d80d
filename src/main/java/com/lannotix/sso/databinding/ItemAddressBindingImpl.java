/*
 * Shows a ShippingAddress as its label, a preferred badge and its full text form. setAddress
 * stores the address, sets flag 0, notifies under ID 4 and asks for a rebind. executeBindings
 * reads the three values whenever a flag is set and applies them together.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAddressBindingImpl extends ItemAddressBinding {

    /**
     * Only icon_edit is found by ID, at slot 4; slots 1 to 3 and the root CardView at slot 0 are
     * handled through tags and cleared in the constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.sso.R.id.icon_edit, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * mboundView3 receives address.getFullForm(); mboundView2 above is the preferred badge, whose
     * visibility executeBindings sets.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is iconEdit and bindings[1] becomes labelText.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // views
        this.labelText.setTag(null);

        // root
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is flag 1, which has no variable behind it; it forces the first pass even while
            // mAddress is null.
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
    public void setAddress(@Nullable com.lannotix.sso.userInfo.model.ShippingAddress Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the address variable's ID, the same one setAddress passes to notifyPropertyChanged.
        if (4 == variableId) {
            setAddress((com.lannotix.sso.userInfo.model.ShippingAddress) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannotix.sso.userInfo.model.ShippingAddress address = mAddress;
        java.lang.String addressFullForm = null;
        java.lang.String addressLabel = null;
        boolean addressPreferred = false;
        int preferredBadgeVisibilityViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null address, the label and full form stay null and preferred stays
                // false, so the badge is hidden.
                if (address != null) {
                    // read address.label
                    addressLabel = address.getLabel();
                    // read address.preferred
                    addressPreferred = address.isPreferred();
                    // read address.fullForm
                    addressFullForm = address.getFullForm();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(addressPreferred) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read address.preferred ? View.VISIBLE : View.GONE
                preferredBadgeVisibilityViewGONEViewVISIBLE = ((addressPreferred) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same 0x3 mask as the reads, so the label, badge and full text always reflect
        // the same address.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, addressLabel);
            this.mboundView2.setVisibility(preferredBadgeVisibilityViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addressFullForm);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
