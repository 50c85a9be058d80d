/*
 * Concrete community card binding: the setters store the channel or click listener, set a dirty
 * bit and request a rebind. executeBindings later copies the bits, clears them and pushes only the
 * affected values into the views. Bit 0x1 marks the listener, 0x2 the channel and 0x4 a full
 * invalidation, so mask 0x6 selects the channel-driven views and 0x5 the click listener.
 * setVariable routes the numeric ids 22 and 43 to the two setters. The constructor maps the view
 * tree into nine slots, hands them to the parent and keeps the card and joined indicator itself.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class ItemCommunityBindingImpl extends ItemCommunityBinding {

    /**
     * Views without binding expressions are found by id and given slots 5 to 8; slots 0 to 4 are
     * tagged views that carry expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannotix.chat.R.id.imageViewBackground, 5);
        sViewsWithIds.put(com.lannotix.chat.R.id.ivNew, 6);
        sViewsWithIds.put(com.lannotix.chat.R.id.llCount, 7);
        sViewsWithIds.put(com.lannotix.chat.R.id.imageViewMember, 8);
    }
    /**
     * The card and joined indicator are bound here but not exposed by the parent type, so they
     * exist only as fields of this class.
     */
    @NonNull
    public final androidx.cardview.widget.CardView communityCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView joinedIndicator;

    public ItemCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: five tagged views plus the four id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must follow the parent constructor's parameter order, including the three
        // views the parent discards.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags that were used to locate these views are cleared before the root is marked with
        // setRootTag.
        this.coverImage.setTag(null);
        this.communityCard = (androidx.cardview.widget.CardView) bindings[0];
        this.communityCard.setTag(null);
        this.joinedIndicator = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.joinedIndicator.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // The first pass, scheduled here, writes every view because the invalidation bit is part
        // of both masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither variable bit, but it is part of both 0x6 and 0x5, so the next
                // pass refreshes every view.
                mDirtyFlags = 0x4L;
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
        if (22 == variableId) {
            setGroupChannel((com.lannotix.chat.model.chat.cls.GroupChannel) variable);
        }
        else if (43 == variableId) {
            setOnCommunitiesClicked((android.view.View.OnClickListener) variable);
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
        // The flags are copied and reset under the lock. A setter that runs while the views are
        // being updated then sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCommunitiesClicked = mOnCommunitiesClicked;
        com.lannotix.chat.model.chat.cls.GroupChannel groupChannel = mGroupChannel;
        java.lang.String groupChannelGetName = null;
        java.lang.Integer groupChannelGetJoinedMemberCount = null;
        boolean groupChannelIsJoined = false;
        java.lang.String groupChannelGetCoverUrl = null;
        int joinedIndicatorVisibilityVisibleGone = 0;
        int androidx_databinding_ViewDataBindingSafeUnboxGroupChannelGetJoinedMemberCount = 0;
        java.lang.String groupChannelJoinedMemberCountPrettyCount = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null channel every value keeps its default: null name and URL, not
                // joined, and a null count. safeUnbox turns that null count into 0, so the text
                // shows prettyCount(0).
                if (groupChannel != null) {
                    // read groupChannel.name
                    groupChannelGetName = groupChannel.getName();
                    // read groupChannel.joinedMemberCount
                    groupChannelGetJoinedMemberCount = groupChannel.getJoinedMemberCount();
                    // read groupChannel.isJoined()
                    groupChannelIsJoined = groupChannel.isJoined();
                    // read groupChannel.coverUrl
                    groupChannelGetCoverUrl = groupChannel.getCoverUrl();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(groupChannel.getJoinedMemberCount())
                androidx_databinding_ViewDataBindingSafeUnboxGroupChannelGetJoinedMemberCount = androidx.databinding.ViewDataBinding.safeUnbox(groupChannelGetJoinedMemberCount);
            if((dirtyFlags & 0x6L) != 0) {
                if(groupChannelIsJoined) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the joined badge is only shown for channels the user is a member of
                joinedIndicatorVisibilityVisibleGone = groupChannelIsJoined ? View.VISIBLE : View.GONE;

                // read com.lannotix.core.utils.CoreExtensionsKt.prettyCount(androidx.databinding.ViewDataBinding.safeUnbox(groupChannel.getJoinedMemberCount()))
                groupChannelJoinedMemberCountPrettyCount = com.lannotix.core.utils.CoreExtensionsKt.prettyCount(androidx_databinding_ViewDataBindingSafeUnboxGroupChannelGetJoinedMemberCount);
        }
        // All channel-driven views are written even when only one channel property changed,
        // because the bit tracks the channel as a whole. loadImage receives the cover URL and the
        // default card drawable. The content description is built from the communities_cell_acc
        // string and the channel name, so the accessible label follows the name.
        if ((dirtyFlags & 0x6L) != 0) {
            com.lannotix.chat.ui.binding.ChatBindingAdapter.loadImage(this.coverImage, groupChannelGetCoverUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(coverImage.getContext(), com.lannotix.chat.R.drawable.activities_card_default));
            com.lannotix.core.ui.binding.CoreBindingAdapter.setContentDescription(this.communityCard, this.communityCard.getResources().getString(com.lannotix.chat.R.string.communities_cell_acc), groupChannelGetName);
            this.joinedIndicator.setVisibility(joinedIndicatorVisibilityVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, groupChannelJoinedMemberCountPrettyCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, groupChannelGetName);
        }
        // The listener is set again only when it changed or on a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {
            this.communityCard.setOnClickListener(onCommunitiesClicked);
        }
    }

    @Override
    public void setGroupChannel(@Nullable com.lannotix.chat.model.chat.cls.GroupChannel groupChannel) {
        // The field is assigned before the bit is set, so the pass scheduled by requestRebind
        // reads the new value. notifyPropertyChanged uses id 22, the same id setVariable maps to
        // this setter.
        this.mGroupChannel = groupChannel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setOnCommunitiesClicked(@Nullable android.view.View.OnClickListener onCommunitiesClicked) {
        // Same order as the channel setter, with bit 0x1 and id 43.
        this.mOnCommunitiesClicked = onCommunitiesClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
