/*
 * Binds a featured-channel card from four variables: the follow and card click listeners, a
 * description string and a GroupChannel. Each setter stores its value and sets one dirty bit
 * (follow 0x1, description 0x2, card click 0x4, channel 0x8), while invalidateAll sets 0x10.
 * executeBindings takes the bits under the lock and, when 0x8 or 0x10 is set, derives the follow
 * button's look and the cover, name and type from the channel. It then writes only to the views
 * whose masks match. All five views come from slots 0 to 4 of mapBindings, with no id map.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;
import com.lannotix.chat.model.chat.cls.GroupChannel;

public class ItemFeaturedChannelBindingImpl extends ItemFeaturedChannelBinding {

    @NonNull
    public final CardView cardView;

    /**
     * Dirty bits as listed above; the -1 start value is replaced by invalidateAll at the end of
     * the constructor.
     */
    public long dirtyFlags = -1L;

    public ItemFeaturedChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemFeaturedChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: the card is slot 0, the cover 1, the name 2, the
        // description 3 and the follow button 4.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.followButton.setTag(null);
        this.descriptionView.setTag(null);
        this.coverImage.setTag(null);
        this.nameView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No setter uses 0x10, and every mask in executeBindings includes it, so this makes
            // every view bind on the next pass.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
          // Routes a variable id to its typed setter. The cast throws ClassCastException if the
          // value has the wrong type, and unknown ids return false without changing anything.
          if (46 == variableId) {
            setOnFollowClicked((View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            setGroupChannel((GroupChannel) variable);
        }
        else if (10 == variableId) {
            setDescription((String) variable);
        }
        else if (38 == variableId) {
            setOnChannelsClicked((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnFollowClicked(@Nullable View.OnClickListener OnFollowClicked) {
        this.onFollowClickListener = OnFollowClicked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setGroupChannel(@Nullable GroupChannel groupChannel) {
        this.groupChannel = groupChannel;
        synchronized (this) {
            // Channel changes use 0x8, the bit behind the follow button's text, color and
            // background as well as the cover and the name.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setOnChannelsClicked(@Nullable View.OnClickListener OnChannelsClicked) {
        this.onChannelsClickListener = OnChannelsClicked;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onFollowClickListener = this.onFollowClickListener;
        java.lang.String description = this.description;
        android.view.View.OnClickListener onChannelsClickListener = this.onChannelsClickListener;
        // Derived values start as null, false and 0; with a null channel they keep those values,
        // so the button shows the not-joined look.
        android.graphics.drawable.Drawable followButtonJavaLangObjectNull = null;
        com.lannotix.chat.model.chat.cls.GroupChannel groupChannel = this.groupChannel;
        android.graphics.drawable.Drawable coverImageAndroidAttrDrawableIcMovePlaceholder = null;
        java.lang.String groupChannelName = null;
        java.lang.String followButtonString = null;
        java.lang.String groupChannel_DataUrl = null;
        boolean groupChannelIsJoined = false;
        java.lang.String groupChannelCustomType = null;
        int followButtonViewTextColor = 0;

        // Example: after setGroupChannel alone the bits are 0x8. Since 0x8 & 0x18 is nonzero this
        // block runs, while 0x8 & 0x11, 0x8 & 0x12 and 0x8 & 0x14 are all zero, so both listeners
        // and the description are left alone.
        if ((dirtyFlags & 0x18L) != 0) {
                if (groupChannel != null) {
                    // read groupChannel.coverUrl
                    groupChannel_DataUrl = groupChannel.getCoverUrl();
                    // read groupChannel.name
                    groupChannelName = groupChannel.getName();
                    // read groupChannel.isJoined
                    groupChannelIsJoined = groupChannel.isJoined();
                    // read groupChannel.customType
                    groupChannelCustomType = groupChannel.getCustomType();
                }
            // The joined state decides the whole follow button look in the lines below: when
            // joined, the secondary text color, the following string and the following background;
            // otherwise white text, the follow string and the follow background.
            if ((dirtyFlags & 0x18L) != 0) {
                if(groupChannelIsJoined) {
                        dirtyFlags |= 0x540L;
                }
                else {
                        dirtyFlags |= 0x2a0L;
                }
            }


                // read groupChannelIsJoined ? @color/color_secondary : @color/white
                followButtonViewTextColor = ViewDataBinding.getColorFromResource(followButton, groupChannelIsJoined ? R.color.color_secondary : R.color.white);


                // read groupChannelIsJoined ? @string/following : @string/follow
                followButtonString = groupChannelIsJoined ? followButton.getResources().getString(R.string.following) : followButton.getResources().getString(R.string.follow);
                // read groupChannelIsJoined ? @drawable/bg_following_button : @drawable/bg_follow_button
                followButtonJavaLangObjectNull = AppCompatResources.getDrawable(followButton.getContext(), groupChannelIsJoined ? R.drawable.bg_following_button : R.drawable.bg_follow_button);


                // read AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.ic_move_placeholder)
                coverImageAndroidAttrDrawableIcMovePlaceholder = AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.ic_move_placeholder);
        }
        // The follow listener is set again on its own bit or on a full rebind; a null listener
        // removes any earlier one.
        if ((dirtyFlags & 0x11L) != 0) {
            this.followButton.setOnClickListener(onFollowClickListener);
        }
        // The description does not depend on the channel, so changing the channel does not rewrite
        // it.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        // Uses the same mask as the derivation block, so these views get the values computed in
        // this pass. The cover adapter receives the custom type, the URL and the placeholder
        // drawable, with null as the last argument.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, followButtonJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, followButtonString);
            this.followButton.setTextColor(followButtonViewTextColor);
            com.lannotix.chat.ui.binding.ChatBindingAdapter.loadImageResource(this.coverImage, groupChannelCustomType, groupChannel_DataUrl, coverImageAndroidAttrDrawableIcMovePlaceholder, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, groupChannelName);
        }
        // The card-wide click listener sits on cardView, the root, apart from the follow button's
        // own listener.
        if ((dirtyFlags & 0x14L) != 0) {
            this.cardView.setOnClickListener(onChannelsClickListener);
        }
    }
}
