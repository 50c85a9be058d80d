/*
 * Binds a ContactData to one recent-contact list item. executeBindings puts the contact's name
 * into the name view and also passes it to ContactAdapter's image loader, together with a
 * placeholder drawable and two resource colours. Only setContact (called directly or through
 * setVariable) and invalidateAll mark work, as bits in mDirtyFlags guarded by this object's lock.
 * No fields inside the contact are observed, so editing the same ContactData in place does not
 * refresh the item until setContact is called again.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.wallet.R;

public class WalletRecentContactItemBindingImpl extends WalletRecentContactItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image frame is found by id, as slot 3. Slots 0 (root), 1 (image) and 2 (name)
        // are located by tag, which is why those three have their tags cleared below.
        sViewsWithIds.put(R.id.flImage, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WalletRecentContactItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletRecentContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one accepted, and it matches the id reported by setContact.
        if (9 == variableId) {
            setContact((com.lannotix.data.wallet.ContactData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContact(@Nullable com.lannotix.data.wallet.ContactData Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Taking and clearing under the lock means changes made during this pass set new bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String contactName = null;
        com.lannotix.data.wallet.ContactData contact = mContact;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null contact leaves the name null, so the text view gets null and the loader
                // gets a null name.
                if (contact != null) {
                    // read contact.name
                    contactName = contact.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reached for bit 0x1 (contact set) or bit 0x2 (invalidateAll). Both colours are
            // resolved through the image view.
            com.lannotix.wallet.adapter.ContactAdapter.loadImageWithColoredTextPlaceHolder(this.image, null, contactName, androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_aa_placeholder), getColorFromResource(image, R.color.secondaryAccentColor), getColorFromResource(image, R.color.color_FBEBE9), true, 80);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, contactName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
    flag mapping end*/
}
