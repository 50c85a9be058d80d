/*
 * Abstract base for the search-result user row. It holds the avatar image and name text views,
 * plus two public variable fields, the click listener and the Member. Subclasses fill those fields
 * through the abstract setters before bindings run.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.model.members.Member;

public abstract class ItemSearchUserBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final AppCompatTextView nameView;

    public View.OnClickListener mOnUserClicked;
    public Member mUser;

    public ItemSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView avatarView
        , AppCompatTextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }
        /**
         * Both setters accept null. In ItemSearchUserBindingImpl each one stores its value, sets
         * its own dirty bit and requests a rebind.
         */
        public abstract void setOnUserClicked(@Nullable View.OnClickListener onUserClicked);
        public abstract void setUser(@Nullable Member user);
}
