/*
 * Abstract binding base for a contact row. It stores a frame, two image views and two text views
 * under its own field names. It also holds the ContactsItem that subclasses render. Callers change
 * the contact through setContact, which the subclass implements to mark the binding dirty and
 * schedule a rebind.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannotix.data.contacts.model.ContactsItem;

public abstract class LayoutItemContactsBinding extends ViewDataBinding {
    public LayoutItemContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flImage
        , androidx.appcompat.widget.AppCompatImageView nicknameIcon
        , androidx.appcompat.widget.AppCompatImageView profileImage
        , androidx.appcompat.widget.AppCompatTextView profileName
        , androidx.appcompat.widget.AppCompatTextView profilePhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFrame = flImage;
        this.nicknameIcon = nicknameIcon;
        this.avatarImage = profileImage;
        this.nameText = profileName;
        this.phoneText = profilePhone;
    }
    /**
     * Read by the subclass's executeBindings and may be null, in which case name, nickname and
     * phone all stay null.
     */
    public ContactsItem mContact;
    public final android.widget.FrameLayout imageFrame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView nicknameIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView phoneText;

    public abstract void setContact(@Nullable ContactsItem contactItem);
}
