/*
 * Binds a GroupChannel, a description and two click listeners to a public-channel row. Each setter
 * stores its value, ORs in its own dirty bit (follow 0x1, description 0x2, row click 0x4, channel
 * 0x8) and requests a rebind; invalidateAll sets 0x10. executeBindings takes a snapshot of the
 * bits and clears them, then derives the follow button's look and the unread marker's visibility
 * from the channel. It writes only the views whose masks match, so changing just the description
 * touches only tvDescription.
 */
package com.lannotix.chat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lannotix.chat.R;
import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.lannotix.chat.ui.binding.ChatBindingAdapter;

public class ItemPublicChannelBindingImpl extends ItemPublicChannelBinding {

    /**
     * Only the image frame is found by id, at index 6; indices 0 to 5 hold the root and the other
     * bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flImage, 6);
    }

    public ItemPublicChannelBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemPublicChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[5]
                , (FrameLayout) bindings[6]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        this.followButton.setTag(null);
        this.imgUnread.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // The full-rebind bit 0x10 passes every mask in executeBindings (0x11, 0x14, 0x12, 0x18),
        // so the first pass writes every view from the current fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 46, 10, 38 and 22 route to their setters, and any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (46 == variableId) {
            setOnFollowClicked((View.OnClickListener) variable);
        } else if (10 == variableId) {
            setDescription((String) variable);
        } else if (38 == variableId) {
            setOnChannelsClicked((View.OnClickListener) variable);
        } else if (22 == variableId) {
            setGroupChannel((GroupChannel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnFollowClicked(View.OnClickListener OnClickFollow) {
        this.mOnClickFollow = OnClickFollow;
        // Bits are ORed, so several setter calls before one pass all take effect in that pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setOnChannelsClicked(View.OnClickListener OnClickView) {
        this.mOnClickView = OnClickView;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setGroupChannel(GroupChannel GroupChannel) {
        this.mGroupChannel = GroupChannel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickFollow = mOnClickFollow;
        String description = mDescription;
        View.OnClickListener onClickView = mOnClickView;
        int followButtonTextColor = 0;
        Integer groupChannelUnreadMessageCount = null;
        boolean groupChannelJoined = false;
        String groupChannelName = null;
        GroupChannel groupChannel = mGroupChannel;
        String groupChannelCustomType = null;
        String groupChannelCoverUrl = null;
        Drawable followButtonBackground = null;
        String followButtonText = null;
        int unreadVisibility = 0;

        // The mask 0x18 means the channel bit 0x8 or the full-rebind bit 0x10, and only then are
        // the channel fields read and the follow and unread values derived.
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null channel the reads are skipped: joined stays false, so the button shows
            // the follow state, and the count stays null, so the unread marker is hidden. Name,
            // cover URL and custom type go on as null.
            if (groupChannel != null) {
                // read groupChannel.coverUrl
                groupChannelCoverUrl = groupChannel.getCoverUrl();
                // read groupChannel.name
                groupChannelName = groupChannel.getName();
                // read groupChannel.joined
                groupChannelJoined = groupChannel.isJoined();
                // read groupChannel.unreadMessageCount
                groupChannelUnreadMessageCount = groupChannel.getUnreadMessageCount();
                // read groupChannel.customType
                groupChannelCustomType = groupChannel.getCustomType();
            }


            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= groupChannelJoined ? 0x540L : 0x2a0L;
            }
            // Joined picks the following background, text and secondary color, while not joined
            // picks the follow background, text and white. Example: joined true gives
            // bg_following_button, R.string.following and color_secondary.
            followButtonBackground = AppCompatResources.getDrawable(followButton.getContext(), groupChannelJoined ? R.drawable.bg_following_button : R.drawable.bg_follow_button);
            followButtonText = followButton.getResources().getString(groupChannelJoined ? R.string.following : R.string.follow);
            followButtonTextColor = ViewDataBinding.getColorFromResource(followButton, groupChannelJoined ? R.color.color_secondary : R.color.white);

            // safeUnbox turns a null count into 0. Example: count 3 is not zero, so visibility is
            // 0 (VISIBLE); a count of null or 0 gives 8 (GONE).
            boolean noUnreadMessages = ViewDataBinding.safeUnbox(groupChannelUnreadMessageCount) == 0;
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= noUnreadMessages ? 0x1000L : 0x800L;
            }
            // the unread indicator is hidden (GONE) when there are no unread messages
            unreadVisibility = noUnreadMessages ? 8 : 0;
        }
        // 0x11 means the follow-listener bit or a full rebind.
        if ((dirtyFlags & 0x11L) != 0) {

            this.followButton.setOnClickListener(onClickFollow);
        }
        // The row listener goes on the root layout, under mask 0x14 (row-listener bit or full
        // rebind).
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView0.setOnClickListener(onClickView);
        }
        // 0x12 means the description bit or a full rebind; a null description clears the text.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.tvDescription, description);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.setBackground(this.followButton, followButtonBackground);
            TextViewBindingAdapter.setText(this.followButton, followButtonText);
            this.followButton.setTextColor(followButtonTextColor);
            this.imgUnread.setVisibility(unreadVisibility);
            AppCompatImageView ivCover = this.ivCover;
            // The cover is loaded from the channel's custom type and cover URL, with the
            // placeholder drawable fetched on each pass from ivCover's context.
            ChatBindingAdapter.loadImageResource(ivCover, groupChannelCustomType, groupChannelCoverUrl, AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.ic_move_placeholder), null);
            TextViewBindingAdapter.setText(this.tvName, groupChannelName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickFollow
        flag 1 (0x2L): description
        flag 2 (0x4L): onClickView
        flag 3 (0x8L): groupChannel
        flag 4 (0x10L): null
    flag mapping end*/
}
