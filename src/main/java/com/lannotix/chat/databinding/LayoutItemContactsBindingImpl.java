/*
 * Renders a ContactsItem into a row: name and phone text, an avatar image built from the name, and
 * a nickname icon shown only when a nickname exists. setContact stores the item, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * flags under the lock and reads the contact once. When either bit is set, it applies all four
 * views, so they match the contact present at bind time.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotix.chat.R;
import com.lannotix.data.contacts.model.ContactsItem;

public class LayoutItemContactsBindingImpl extends LayoutItemContactsBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the frame is found by id, at slot 5; slots 1 to 4 are found through their layout
        // tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.flImage, 5);
    }

    public LayoutItemContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LayoutItemContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor: nickname icon from slot 2, avatar from slot 1,
        // name from slot 3 and phone from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clearing the tags after mapping leaves the views with their ordinary null tag.
        this.nicknameIcon.setTag(null);
        this.avatarImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 is the one setContact notifies; other ids return false and leave mContact as it
            // was.
            case 8 :
                setContact((ContactsItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setContact(@Nullable ContactsItem Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        // These defaults apply when the contact is null: all texts null and visibility 0, which is
        // View.VISIBLE.
        java.lang.String contactNickName = null;
        java.lang.String contactNumber = null;
        java.lang.String contactName = null;
        int nicknameIconVisibility = 0;
        // Reading the field once means every view below uses the same contact object, even if
        // mContact is replaced during the pass.
        ContactsItem contact = mContact;

        if ((dirtyFlags & 0x3L) != 0) {

                if (contact != null) {
                    // read contact.name
                    contactName = contact.getName();
                    // read contact.nickname
                    contactNickName = contact.getNickname();
                    // read contact.phone
                    contactNumber = contact.getPhone();
                }

                // A null contact also gives a null nickname, so the icon is hidden; an empty
                // string still counts as a nickname and keeps it visible.
                boolean hasNickname = contactNickName != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasNickname) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if (!hasNickname) {
                nicknameIconVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.nicknameIcon.setVisibility(nicknameIconVisibility);
            // The avatar adapter gets null as its second argument, plus the contact name, the
            // placeholder drawable, two colors read from resources and true; how these are drawn
            // is decided in ChatBindingAdapter.
            com.lannotix.chat.ui.binding.ChatBindingAdapter.loadImageWithColoredTextPlaceHolder(this.avatarImage, null, contactName, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_move_placeholder), getColorFromResource(this.avatarImage, R.color.purple),getColorFromResource(this.avatarImage, R.color.color_EDEDF6),true);
            // A null name or phone clears the matching text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, contactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, contactNumber);
        }
    }
    // dirty flag: 0x1 contact changed, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
