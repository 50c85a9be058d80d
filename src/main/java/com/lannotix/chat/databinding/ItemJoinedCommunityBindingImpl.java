/*
 * Binds a joined community row from a GroupChannel and a click listener.
 * setOnJoinedCommunityClicked owns dirty bit 0x1, setGroupChannel 0x2 and invalidateAll 0x4, and
 * executeBindings takes and clears them under the lock. When the channel bit or the full-rebind
 * bit is set, it reads the cover URL, name, custom type and unread count from the channel, then
 * updates the unread icon, the image and the name together. The listener bit or a full rebind puts
 * the listener on the root layout.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.lannotix.chat.ui.binding.ChatBindingAdapter;

public class ItemJoinedCommunityBindingImpl extends ItemJoinedCommunityBinding  {

    // views for binding
    public static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();
    /**
     * Root layout from slot 0; it receives the row click listener.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * View's dirty flag.
     */
    public long dirtyFlags = ~0;
    static {
        {
            // Only flImage gets an id entry; the image, icon, name and root use slots 0 to 3
            // without one.
            sViewsWithIds.put(com.lannotix.chat.R.id.flImage, 4);
        }
    }

    public ItemJoinedCommunityBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
    @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent,
        root, 5, null, sViewsWithIds));
    }

    private ItemJoinedCommunityBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
    View root, @Nullable Object[] bindings) {
        // Slot 4 is the image frame, slot 2 the icon, slot 1 the image and slot 3 the name.
        super(dataBindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );

        this.communityIcon.setTag(null);
        this.communityImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.communityName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id stores nothing and returns false.
        if (22 == variableId) {
            setGroupChannel((GroupChannel) variable);
        }
        else if (52 == variableId) {
            setOnJoinedCommunityClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }
    @Override
    public void setGroupChannel(@Nullable GroupChannel groupChannel) {
        // Only the reference is stored; values are read from the channel in executeBindings, so
        // changes inside the same channel object reach the views only on a later pass.
        this.groupChannel = groupChannel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setOnJoinedCommunityClicked(@Nullable android.view.View.OnClickListener joinedClickListener) {
        this.joinedClickListener = joinedClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // joinedClickListener
        android.view.View.OnClickListener joinedClickListener = this.joinedClickListener;
        // groupChannel.getCoverUrl()
        String groupChannelCoverUrl = null;
        // groupChannel.getName()
        String groupChannelName = null;
        // groupChannel.getCustomType()
        String groupChannelCustomType = null;
        // groupChannel.getUnreadMessageCount() == 0
        boolean groupChannelUnreadMessageCountJavaLangIntegerNull = false;
        // groupChannel.getUnreadMessageCount()
        Integer groupChannelUnreadMessageCount = null;
        // groupChannel
        GroupChannel groupChannel = this.groupChannel;
        // communityIcon is hidden when there are no unread messages
        int viewVISIBLEViewGONE = 0;

        // Mask 0x6 is the channel bit plus the full-rebind bit.
        long dirtyFlagsLike = dirtyFlags & 0x6L;
        if (dirtyFlagsLike != 0) {
            // With a null channel every string local stays null, so the name and image are bound
            // from null values.
            if (groupChannel != null) {
                groupChannelCoverUrl = groupChannel.getCoverUrl();
                groupChannelName = groupChannel.getName();
                groupChannelUnreadMessageCount = groupChannel.getUnreadMessageCount();
                groupChannelCustomType = groupChannel.getCustomType();
            }
            // read groupChannel.getUnreadMessageCount() == 0
            groupChannelUnreadMessageCountJavaLangIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(groupChannelUnreadMessageCount) == 0;
            if(dirtyFlagsLike != 0) {
                if (groupChannelUnreadMessageCountJavaLangIntegerNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // safeUnbox turns a null count into 0, so a missing channel or count also counts as no
            // unread messages. Example: a count of 3 gives false and VISIBLE, while a count of 0
            // or null gives true and GONE.
            if (groupChannelUnreadMessageCountJavaLangIntegerNull) {
                // read groupChannel.getUnreadMessageCount() == 0 ? View.GONE : View.VISIBLE
                viewVISIBLEViewGONE = android.view.View.GONE;
            }
            else {
                // read groupChannel.getUnreadMessageCount() == 0 ? View.GONE : View.VISIBLE
                viewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
        }

        // The three updates share one mask because all of them come from the channel read above.
        if ((dirtyFlags & 0x6L) != 0) {
            this.communityIcon.setVisibility(viewVISIBLEViewGONE);
            // The placeholder drawable is looked up from the image view's context on each pass and
            // passed to the adapter along with the custom type and cover URL.
            ChatBindingAdapter.loadImageResource(this.communityImage, groupChannelCustomType, groupChannelCoverUrl,
                    AppCompatResources.getDrawable(this.communityImage.getContext(), com.lannotix.chat.R.drawable.ic_move_placeholder), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.communityName, groupChannelName);
        }
        // Example: a lone setOnJoinedCommunityClicked leaves the flags at 0x1, so 0x1 & 0x6 is
        // zero and the channel views are left as they are, while 0x1 & 0x5 reapplies the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setOnClickListener(joinedClickListener);
        }
    }
}
