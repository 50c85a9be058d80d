/*
 * Concrete conversation row binding: each of the seven setters stores its value, sets its own
 * dirty bit and requests a rebind, and executeBindings then updates only the views whose inputs
 * changed. Bits 0x1 to 0x40 stand for display name, cover URL, description, last message date,
 * channel, birthday flag and listener, in that order, and 0x80 is a full invalidation. Each view
 * checks a mask that combines its inputs with 0x80; for example, 0x93 for the cover image covers
 * the channel, the cover URL and the display name. Derived values such as visibilities and the
 * date colour are computed first, then written to the views in one sweep.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class ItemConversationBindingImpl extends ItemConversationBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conversationRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView unreadIndicator;

    public ItemConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for the id map means every bound view is found through its tag; all seven
        // slots hold views with expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private ItemConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.coverImage.setTag(null);
        this.conversationRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.conversationRoot.setTag(null);
        this.unreadIndicator = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.unreadIndicator.setTag(null);
        this.birthdayText.setTag(null);
        this.lastMessageDateText.setTag(null);
        this.descriptionText.setTag(null);
        this.displayNameText.setTag(null);
        // The tags that were used to locate views are cleared before the root is marked.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask checked in executeBindings, so the first pass writes
                // every view.
                mDirtyFlags = 0x80L;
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
    public void setDisplayName(@Nullable String DisplayName) {
        this.mDisplayName = DisplayName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setChatCoverUrl(@Nullable String ChatCoverUrl) {
        this.mChatCoverUrl = ChatCoverUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setLastMessageDate(@Nullable String LastMessageDate) {
        this.mLastMessageDate = LastMessageDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setGroupChannel(@Nullable com.lannotix.chat.model.chat.cls.GroupChannel GroupChannel) {
        this.mGroupChannel = GroupChannel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setIsBirthdayToday(@Nullable java.lang.Boolean IsBirthdayToday) {
        this.mIsBirthdayToday = IsBirthdayToday;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setOnConversationClicked(@Nullable android.view.View.OnClickListener OnConversationClicked) {
        this.mOnConversationClicked = OnConversationClicked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setDisplayName((String) variable);
        }
        else if (6 == variableId) {
            setChatCoverUrl((String) variable);
        }
        else if (10 == variableId) {
            setDescription((String) variable);
        }
        else if (30 == variableId) {
            setLastMessageDate((String) variable);
        }
        else if (22 == variableId) {
            setGroupChannel((com.lannotix.chat.model.chat.cls.GroupChannel) variable);
        }
        else if (23 == variableId) {
            setIsBirthdayToday((java.lang.Boolean) variable);
        }
        else if (44 == variableId) {
            setOnConversationClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter running during the pass sets
        // a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String displayName = mDisplayName;
        java.lang.String chatCoverUrl = mChatCoverUrl;
        java.lang.String description = mDescription;
        java.lang.String lastMessageDate = mLastMessageDate;
        com.lannotix.chat.model.chat.cls.GroupChannel groupChannel = mGroupChannel;
        java.lang.Boolean isBirthdayToday = mIsBirthdayToday;
        android.view.View.OnClickListener onConversationClicked = mOnConversationClicked;
        java.lang.String groupChannelCustomType = null;
        int unreadTextColor = 0;
        int unreadIndicatorVisibility = 0;
        boolean descriptionJavaLangObjectNull = false;
        int birthdayTextVisibility = 0;
        boolean descriptionIsEmpty = false;
        boolean descriptionHidden = true;
        int descriptionTextVisibility = 0;

        if ((dirtyFlags & 0x93L) != 0) {
            // The unread check needs only the channel, so it runs under 0x90 rather than the wider
            // cover-image mask. A null channel or a null unread count unboxes to 0 and therefore
            // counts as read.
            if ((dirtyFlags & 0x90L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(groupChannel.getUnreadMessageCount()) > 0
                boolean hasUnreadMessages = androidx.databinding.ViewDataBinding.safeUnbox(groupChannel != null ? groupChannel.getUnreadMessageCount() : null) > 0;
                if ((dirtyFlags & 0x90L) != 0) {
                    if (hasUnreadMessages) {
                            dirtyFlags |= 0x20200L;
                    }
                    else {
                            dirtyFlags |= 0x10100L;
                    }
                }
                // The first colour resource is used when there are unread messages and the second
                // otherwise, resolved against the date view's context.
                unreadTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.lastMessageDateText, hasUnreadMessages ? com.lannotix.chat.R.color.color_2F73D2 : com.lannotix.chat.R.color.color_75767A);
                unreadIndicatorVisibility = hasUnreadMessages ? View.VISIBLE : View.GONE;
            }
            // The custom type is read whenever the cover-image mask matches, even if only the URL
            // or the name changed, because the image call needs all three inputs.
            if (groupChannel != null) {
                // read groupChannel.customType
                groupChannelCustomType = groupChannel.getCustomType();
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Bit 0x4000 is set only for a non-null description, and it gates the isEmpty read
            // below so that read never runs on null.
            descriptionJavaLangObjectNull = description == null;
            if ((dirtyFlags & 0x84L) != 0) {
                if (descriptionJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isBirthdayToday)
            boolean birthdayToday = androidx.databinding.ViewDataBinding.safeUnbox(isBirthdayToday);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (birthdayToday) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            birthdayTextVisibility = birthdayToday ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (description != null) {
                // read description.isEmpty()
                descriptionIsEmpty = description.isEmpty();
            }
        }
        // Example: null leaves descriptionHidden at its initial true, "" gives true through
        // isEmpty, and "Hi" gives false, so the text shows.
        if ((dirtyFlags & 0x84L) != 0) {
            // the description is hidden when it is null or empty
            if (!descriptionJavaLangObjectNull) {
                descriptionHidden = descriptionIsEmpty;
            }
            if ((dirtyFlags & 0x84L) != 0) {
                if (descriptionHidden) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            descriptionTextVisibility = descriptionHidden ? View.GONE : View.VISIBLE;
        }
        // loadImageResource receives the channel's custom type, the cover URL, a placeholder
        // drawable and the display name; with a null channel the custom type passed is null.
        if ((dirtyFlags & 0x93L) != 0) {
                com.lannotix.chat.ui.binding.ChatBindingAdapter.loadImageResource(this.coverImage, groupChannelCustomType, chatCoverUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(coverImage.getContext(), com.lannotix.chat.R.drawable.ic_move_placeholder), displayName);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // The listener is set again only when it changed or on a full invalidation (0xc0).
                this.conversationRoot.setOnClickListener(onConversationClicked);
        }
        if ((dirtyFlags & 0x90L) != 0) {
                // Visibility and colour are written together because both come from the same
                // unread check.
                this.unreadIndicator.setVisibility(unreadIndicatorVisibility);
                this.lastMessageDateText.setTextColor(unreadTextColor);
        }
            if((dirtyFlags & 0xa0L) != 0) {
                this.birthdayText.setVisibility(birthdayTextVisibility);
            }
            if((dirtyFlags & 0x88L) != 0) {
                // The date text is written under 0x88 while its colour is written under 0x90. A
                // new date therefore leaves the colour alone, and a channel change doesn't rewrite
                // the date.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastMessageDateText, lastMessageDate);
            }
            if((dirtyFlags & 0x84L) != 0) {
                // The description's text and visibility are written together under 0x84.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
                this.descriptionText.setVisibility(descriptionTextVisibility);
            }
        if ((dirtyFlags & 0x81L) != 0) {
            // The name is written only when it or a full invalidation is dirty. A name change also
            // reloads the cover image above, because 0x1 is part of 0x93.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, displayName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
