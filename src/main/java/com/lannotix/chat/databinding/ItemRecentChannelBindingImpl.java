/*
 * Concrete binding that turns a GroupChannel and a click listener into view state for a channel
 * item. Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings
 * later takes and clears all bits under the lock, then updates only the views whose bits are set.
 * The lock guards mDirtyFlags alone; the two variables are read without it.
 */
package com.lannotix.chat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.lannotix.chat.ui.binding.ChatBindingAdapter;

public class ItemRecentChannelBindingImpl extends ItemRecentChannelBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only flImage is found by id, into slot 4; the other four views fill slots 0 to 3 without an
    // entry here.
    sViewsWithIds.put(com.lannotix.chat.R.id.flImage, 4);
  }

  public ItemRecentChannelBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ItemRecentChannelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.ivUnreadBadge.setTag(null);
    this.ivChannelCover.setTag(null);
    this.channelRoot.setTag(null);
    this.tvChannelName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both masks used in executeBindings (0x6 and 0x5), so this forces every
        // view to update.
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
  public void setOnChannelClicked(View.OnClickListener ChannelClickListener) {
    this.mChannelClickListener = ChannelClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public void setGroupChannel(GroupChannel GroupChannel) {
    this.mGroupChannel = GroupChannel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (37 == variableId) {
      setOnChannelClicked((View.OnClickListener) variable);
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying then clearing under one lock means a setter that runs during the updates below
      // marks a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener channelClickListener = mChannelClickListener;
    String groupChannelCoverUrl = null;
    GroupChannel groupChannel = mGroupChannel;
    String groupChannelName = null;
    Drawable placeHolder = null;
    Integer groupChannelUnreadMessageCount = null;
    boolean groupChannelNoUnreadMessages = false;
    String groupChannelCustomType = null;
    int ivUnreadBadgeAndroidVisibilityGone = 0;

    // Runs when the channel changed or everything is invalid. For example, 3 unread messages leave
    // visibility at 0, View.VISIBLE, while 0 or null gives View.GONE.
    if ((dirtyFlags & 0x6L) != 0) {
        if (groupChannel != null) {
          groupChannelCoverUrl = groupChannel.getCoverUrl();
          groupChannelName = groupChannel.getName();
          groupChannelUnreadMessageCount = groupChannel.getUnreadMessageCount();
          groupChannelCustomType = groupChannel.getCustomType();
        }

        // a missing count unboxes to 0 and hides the badge as well
        groupChannelNoUnreadMessages = ViewDataBinding.safeUnbox(groupChannelUnreadMessageCount) == 0;
        if((dirtyFlags & 0x6L) != 0) {
          dirtyFlags |= groupChannelNoUnreadMessages ? 0x10L : 0x8L;
        }
        if (groupChannelNoUnreadMessages) {
          ivUnreadBadgeAndroidVisibilityGone = View.GONE;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.ivUnreadBadge.setVisibility(ivUnreadBadgeAndroidVisibilityGone);
      placeHolder = AppCompatResources.getDrawable(ivChannelCover.getContext(), com.lannotix.chat.R.drawable.ic_move_placeholder);
      // Custom type, cover URL and placeholder go to ChatBindingAdapter; the last argument is
      // always null here.
      ChatBindingAdapter.loadImageResource(this.ivChannelCover, groupChannelCustomType, groupChannelCoverUrl, placeHolder, null);
      TextViewBindingAdapter.setText(this.tvChannelName, groupChannelName);
    }
    // Runs for a new listener or a full rebind, so setting only the channel leaves the click
    // listener untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      this.channelRoot.setOnClickListener(channelClickListener);
    }
  }
  // dirty bits: 0x1 click listener, 0x2 group channel, 0x4 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
