/*
 * Binds one community row. Each setter stores a value, marks one dirty bit under the lock and
 * requests a rebind; executeBindings later snapshots and clears the bits and updates only the
 * views whose bits are set. Everything derived from the group channel (join button state, cover
 * image, unread badge, last activity visibility, name) is recomputed together when the channel
 * changes or on a full rebind. The two listeners and the two strings are applied independently.
 * The flags are guarded by synchronized(this), and views are written only in executeBindings.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannotix.chat.R;
import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.lannotix.chat.ui.binding.ChatBindingAdapter;

public class ItemCommunityRowBindingImpl extends ItemCommunityRowBinding {

    /**
     * The root row layout receives the community click listener. It and the image at slot 2 are
     * held here because the parent class has no field for them.
     */
    public final ConstraintLayout mboundView0;
    public final AppCompatImageView mboundView2;

    public ItemCommunityRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots (0 to 6) and no include or id tables, so every bound view is found by its
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }
    private ItemCommunityRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.joinButton.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.lastActivityText.setTag(null);
        this.membersCountText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass applies every binding, including the null or
        // default values of variables not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every mask tested in executeBindings includes
                // it, so this bit alone refreshes every view.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids are matched to setters: 35 membersCount, 31 lastActivity, 56 onJoinClicked, 49
        // onCommunityClicked, 22 groupChannel. Any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (35 == variableId) {
            setMembersCount((String) variable);
        }
        else if (31 == variableId) {
            setLastActivity((String) variable);
        }
        else if (56 == variableId) {
            setOnJoinClicked((View.OnClickListener) variable);
        }
        else if (49 == variableId) {
            setOnCommunityClicked((View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            setGroupChannel((GroupChannel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMembersCount(String MembersCount) {
        // Each setter follows the same order: store the field, OR its bit under the lock, notify
        // observers with the property id, then schedule a rebind. For example, setMembersCount
        // sets 0x1, which only the 0x21 mask in executeBindings matches.
        this.membersCount = MembersCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setLastActivity(String LastActivity) {
        this.lastActivity = LastActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setOnJoinClicked(View.OnClickListener OnJoinClicked) {
        this.onJoinClicked = OnJoinClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setOnCommunityClicked(View.OnClickListener OnCommunityClicked) {
        this.onCommunityClicked = OnCommunityClicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setGroupChannel(GroupChannel GroupChannel) {
        this.groupChannel = GroupChannel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter called during the rest of
            // this pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals after the snapshot, so one pass uses a single value of
        // each.
        String membersCount = this.membersCount;
        String lastActivity = this.lastActivity;
        View.OnClickListener onJoinClicked = this.onJoinClicked;
        View.OnClickListener onCommunityClicked = this.onCommunityClicked;
        GroupChannel groupChannel = this.groupChannel;
        String groupChannelCustomType = null;
        int joinButtonTextColor = 0;
        String joinButtonText = null;
        boolean joinButtonEnabled = false;
        int joinButtonVisibility = 0;
        int unreadBadgeVisibility = 0;
        String groupChannelName = null;
        String groupChannelCoverUrl = null;
        int lastActivityVisibility = 0;

        // 0x10 marks a new group channel, 0x20 a full rebind
        if ((dirtyFlags & 0x30L) != 0) {
                boolean groupChannelIsJoined = false;
                Integer groupChannelUnreadMessageCount = null;
                Boolean groupChannelIsFull = null;
                if (groupChannel != null) {
                    groupChannelCoverUrl = groupChannel.getCoverUrl();
                    groupChannelName = groupChannel.getName();
                    groupChannelIsJoined = groupChannel.isJoined();
                    groupChannelUnreadMessageCount = groupChannel.getUnreadMessageCount();
                    groupChannelIsFull = groupChannel.isFull();
                    groupChannelCustomType = groupChannel.getCustomType();
                }
        if((dirtyFlags & 0x30L) != 0) {
            if(groupChannelIsJoined) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
            }
        }
                // Joined rows show the last activity text and hide the join button; rows that are
                // not joined do the reverse.
                lastActivityVisibility = groupChannelIsJoined ? View.VISIBLE : View.GONE;
                joinButtonVisibility = groupChannelIsJoined ? View.GONE : View.VISIBLE;
                // safeUnbox turns a null Integer into 0 and a null Boolean into false, so a
                // channel without these values counts as having no unread messages and not being
                // full.
                int unreadMessageCount = ViewDataBinding.safeUnbox(groupChannelUnreadMessageCount);
                boolean isFull = ViewDataBinding.safeUnbox(groupChannelIsFull);
        if((dirtyFlags & 0x30L) != 0) {
            if(isFull) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
        }
                // Worked case: a joined channel with 3 unread that is not full gets last activity
                // VISIBLE, join button GONE and badge VISIBLE. Its button is enabled with the
                // channel_join string in color_secondary. With 0 unread the badge is GONE instead.
                boolean noUnreadMessages = unreadMessageCount == 0;
                // A full channel switches the button to color_2C2B2F33 and the group_full string,
                // and is disabled through notFull.
                joinButtonTextColor = ViewDataBinding.getColorFromResource(joinButton, isFull ? R.color.color_2C2B2F33 : R.color.color_secondary);
                boolean notFull = !isFull;
                joinButtonText = isFull ? joinButton.getResources().getString(R.string.group_full) : joinButton.getResources().getString(R.string.channel_join);
        if((dirtyFlags & 0x30L) != 0) {
            if(noUnreadMessages) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
                unreadBadgeVisibility = noUnreadMessages ? View.GONE : View.VISIBLE;
                joinButtonEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(notFull));
    }
        // All channel-derived views are written under the same mask that computed them, so one
        // pass never mixes values from two channels.
        if ((dirtyFlags & 0x30L) != 0) {
            this.joinButton.setEnabled(joinButtonEnabled);
            TextViewBindingAdapter.setText(this.joinButton, joinButtonText);
            this.joinButton.setTextColor(joinButtonTextColor);
            this.joinButton.setVisibility(joinButtonVisibility);
            // The cover is loaded through ChatBindingAdapter from the channel's custom type and
            // cover URL, with the ic_move_placeholder drawable resolved from the image's own
            // context.
            ChatBindingAdapter.loadImageResource(this.coverImage, groupChannelCustomType, groupChannelCoverUrl, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.ic_move_placeholder), null);
            this.mboundView2.setVisibility(unreadBadgeVisibility);
            this.lastActivityText.setVisibility(lastActivityVisibility);
            TextViewBindingAdapter.setText(this.nameText, groupChannelName);
        }
        // Each remaining block pairs one variable bit with the full-rebind bit: 0x24 for the join
        // listener, 0x28 for the row listener, 0x22 for last activity and 0x21 for members count.
        // If only setOnJoinClicked ran since the last pass, the flags are 0x4 and only the join
        // button's listener is replaced.
        if ((dirtyFlags & 0x24L) != 0) {
            this.joinButton.setOnClickListener(onJoinClicked);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Row clicks are attached to the root layout at slot 0.
            this.mboundView0.setOnClickListener(onCommunityClicked);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.lastActivityText, lastActivity);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.membersCountText, membersCount);
        }
    }
    // dirty flags: 0x1 membersCount, 0x2 lastActivity, 0x4 onJoinClicked, 0x8 onCommunityClicked, 0x10 groupChannel, 0x20 full rebind
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
