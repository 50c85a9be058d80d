/*
 * Binds one contact row: the row's views are mapped into an array, and a ContactData set through
 * setContact drives them on each binding pass. setContact stores the contact, sets dirty bit 0x1
 * under this object's lock, notifies listeners and requests a rebind. executeBindings takes and
 * clears the flags in one locked step. When bit 0x1 or 0x2 is set, it reads the name and P2P state
 * and updates the button's visibility, the image and the name text. invalidateAll sets 0x2, so a
 * full refresh runs even if the contact is unchanged.
 */
package com.lannotix.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannotix.data.wallet.ContactData;
import com.lannotix.wallet.R;
import com.lannotix.wallet.adapter.ContactAdapter;

public class WalletLayoutWalletContactsBindingImpl extends WalletLayoutWalletContactsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the frame is listed by id; mapBindings fills slots 1 to 3 from the views' binding
        // tags, which the constructor then clears.
        sViewsWithIds.put(R.id.flImage, 4);
    }

    public WalletLayoutWalletContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, image at 1, name at 2, button at 3 and frame at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private WalletLayoutWalletContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (FrameLayout) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // The button, image and name views are cleared of the tags that mapBindings used to find
        // them; the frame, found by id, is not touched.
        this.actionButton.setTag(null);
        this.ivContacts.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag the mapping at the bottom labels null; it is within the 0x3
                // mask, so the next pass redraws every bound view.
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
        // Id 9 routes to setContact, and setContact reports the change with the same id 9 through
        // notifyPropertyChanged.
        if (9 == variableId) {
            setContact((ContactData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable ContactData Contact) {
        // The field is written before the flag is set, so a pass triggered by this flag sees the
        // new contact.
        this.mContact = Contact;
        synchronized(this) {
            // OR-ing keeps any 0x2 already set by invalidateAll, so both reasons for a pass
            // survive until executeBindings clears them.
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
            // Copying and zeroing in one locked step means a setContact arriving during the pass
            // sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contactName = null;
        int actionButtonVisibility = 0;
        boolean contactIsP2P = false;
        Boolean contactIsP2PBoxed = null;
        ContactData contact = mContact;

        // 0x3 covers both the contact bit and the invalidateAll bit. For example, flags 0x1 after
        // setContact give 0x1 & 0x3 = 1, so the views update.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null contact leaves contactName and contactIsP2PBoxed null, and the pass then
            // blanks the name and hides the button.
            if (contact != null) {
                contactName = contact.getName();
                contactIsP2PBoxed = contact.isP2P();
            }


                // safeUnbox turns a null Boolean into false, so a missing P2P value is treated as
                // not P2P.
                contactIsP2P = ViewDataBinding.safeUnbox(contactIsP2PBoxed);
            if((dirtyFlags & 0x3L) != 0) {
                if(contactIsP2P) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the action button is only shown for P2P contacts
                actionButtonVisibility = ((contactIsP2P) ? (View.VISIBLE) : (View.GONE));
        }
        // The same mask guards the view writes, so a pass with neither bit set leaves the row
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a contact whose isP2P is true gives VISIBLE, while false or null gives
            // GONE, which also removes the button from the layout.
            this.actionButton.setVisibility(actionButtonVisibility);
            // Passes the contact name with a placeholder drawable and two colours, all read
            // through the image view's context; the remaining arguments are passed as null and
            // true.
            ContactAdapter.loadImageWithColoredTextPlaceHolder(this.ivContacts, null, contactName, AppCompatResources.getDrawable(this.ivContacts.getContext(), R.drawable.ic_aa_placeholder), getColorFromResource(this.ivContacts, R.color.secondaryAccentColor), getColorFromResource(this.ivContacts, R.color.color_FBEBE9), true, null);
            // A null name is passed through as well, so a null contact leaves the name view empty.
            TextViewBindingAdapter.setText(this.tvName, contactName);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
        flag 2 (0x4L): !isP2P
        flag 3 (0x8L): isP2P
    flag mapping end*/
}
