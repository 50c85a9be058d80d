/*
 * Binds the chat screen layout: it resolves 23 view slots, five of them bindings of included
 * layouts, and keeps the chat input status, the sticky date status and the image-pick listener in
 * step with their views. Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits, updates just the views
 * whose bits are set, then runs the included bindings. Invalidation, pending checks, the lifecycle
 * owner and execution are passed to the included bindings in the order toolbar, pin message, image
 * only, invite, waiting.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.chat.R;
import com.lannotix.chat.model.chat.DateStatus;
import com.lannotix.chat.ui.custom.ChatInputView;

public class FragmentChatBindingImpl extends FragmentChatBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 9 to 22 so mapBindings can find those views by id; slots 0 to 3 are not
   * listed here and are located by their layout tags instead.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the 23 binding slots. setIncludes(1, ...) places the five layouts inside the view
    // at slot 1, and their bindings land at slots 4 to 8 in the order of the names.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(1, 
            new String[] {"chat_toolbar", "layout_pin_message", "layout_image_only", "layout_conversation_invite", "layout_conversation_waiting"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {R.layout.chat_toolbar,
                    R.layout.layout_pin_message,
                    R.layout.layout_image_only,
                    R.layout.layout_conversation_invite,
                    R.layout.layout_conversation_waiting});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivWallpaper, 9);
    // The view with this id fills slot 10, which the constructor passes on as the avatarView
    // field, while slot 9 becomes ivWallpaper.
    sViewsWithIds.put(R.id.birthday_notification_image_chat, 10);
    sViewsWithIds.put(R.id.message_list_recyclerview, 11);
    sViewsWithIds.put(R.id.welcome_title, 12);
    sViewsWithIds.put(R.id.welcome_line, 13);
    sViewsWithIds.put(R.id.message_error_view, 14);
    sViewsWithIds.put(R.id.snack_anchor, 15);
    sViewsWithIds.put(R.id.joinOverlay, 16);
    sViewsWithIds.put(R.id.joinCommunities, 17);
    sViewsWithIds.put(R.id.lottieAnimationView, 18);
    sViewsWithIds.put(R.id.btnScrollToLatestMessage, 19);
    sViewsWithIds.put(R.id.compose_view, 20);
    sViewsWithIds.put(R.id.cv_community_details, 21);
    sViewsWithIds.put(R.id.chat_content_layout, 22);
  }

  /**
   * Resolves all slots in one walk of the view tree and hands the array to the private
   * constructor, which casts each slot to its field type.
   */
  public FragmentChatBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 must equal the slot count; 22 is the highest index used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  /**
   * Slot numbers and parameter order differ, so each cast must match both the slot's view and the
   * parameter's position, e.g. slot 3 to chatInputView and slot 2 to stickyDate. The 7 matches the
   * local field ids 0 to 6 that onFieldChange handles.
   */
  private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 7
        , (com.lannotix.phoenix.components.AvatarView) bindings[10]
        , (android.widget.ImageButton) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (com.lannotix.chat.ui.custom.ChatInputView) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[20]
        , (com.lannotix.chat.databinding.LayoutConversationInviteBinding) bindings[7]
        , (com.lannotix.chat.databinding.LayoutConversationWaitingBinding) bindings[8]
        , (androidx.compose.ui.platform.ComposeView) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.lannotix.chat.databinding.LayoutImageOnlyBinding) bindings[6]
        , (com.lannotix.phoenix.components.AvatarView) bindings[9]
        , (com.lannotix.phoenix.components.ButtonView) bindings[17]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
        , (com.lannotix.chat.databinding.LayoutPinMessageBinding) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[18]
        , (com.lannotix.chat.ui.custom.ChatErrorMessageView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.lannotix.chat.databinding.ChatToolbarBinding) bindings[4]
        , (android.view.View) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        );
    // Slots 0 to 3 were found by tag; this setTag(null) and the three like it below clear those
    // tags once the views are held.
    this.chatInputView.setTag(null);
    // Each included binding is linked to this one as its parent.
    setContainedBinding(this.conversationInviteLayout);
    setContainedBinding(this.conversationWaitingLayout);
    this.imageOnlyContainer.setTag(null);
    setContainedBinding(this.imageOnlyLayout);
    setContainedBinding(this.layoutPinMessage);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.stickyDate.setTag(null);
    setContainedBinding(this.toolbarLayout);
    // Stores this binding on the root view so a lookup from the view returns it.
    setRootTag(root);
    // Only requests the first bind; views show bound values once executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x100 is part of every view mask in executeBindings (0x104, 0x120, 0x180), so one
        // pass refreshes all bound views; plain assignment is enough because this bit already
        // covers every update.
        mDirtyFlags = 0x100L;
    }
    // Included bindings keep their own dirty state, so each one is invalidated separately.
    toolbarLayout.invalidateAll();
    layoutPinMessage.invalidateAll();
    imageOnlyLayout.invalidateAll();
    conversationInviteLayout.invalidateAll();
    conversationWaitingLayout.invalidateAll();
    // Requested after the flag write and the child invalidations, so the scheduled pass sees all
    // of them.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This binding's own bits are checked under the lock first; included bindings are asked
        // afterwards, and the first one with pending work ends the search.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    if (layoutPinMessage.hasPendingBindings()) {
        return true;
    }
    if (imageOnlyLayout.hasPendingBindings()) {
        return true;
    }
    if (conversationInviteLayout.hasPendingBindings()) {
        return true;
    }
    if (conversationWaitingLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each included binding gets the same owner, so its LiveData observers follow the same
    // lifecycle as this binding's.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
    layoutPinMessage.setLifecycleOwner(lifecycleOwner);
    imageOnlyLayout.setLifecycleOwner(lifecycleOwner);
    conversationInviteLayout.setLifecycleOwner(lifecycleOwner);
    conversationWaitingLayout.setLifecycleOwner(lifecycleOwner);
  }

  // A fieldId of 0 means the whole observed object changed.
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true only for ids 7, 60 and 70, the same ids the setters pass to
    // notifyPropertyChanged; any other id is ignored and reported as not set.
    boolean variableSet = true;
    if (7 == variableId) {
      setChatInputLayoutStatus((MutableLiveData<ChatInputView.Status>) variable);
    }
    else if (60 == variableId) {
      setOnSelectImageClicked((View.OnClickListener) variable);
    }
    else if (70 == variableId) {
      setStickyDateStatus((MutableLiveData<DateStatus>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((com.lannotix.chat.databinding.ChatToolbarBinding) object, fieldId);
      case 1 :
        return onChangeLayoutPinMessage((com.lannotix.chat.databinding.LayoutPinMessageBinding) object, fieldId);
      case 2 :
        return onChangeStickyDateStatus((androidx.lifecycle.MutableLiveData<com.lannotix.chat.model.chat.DateStatus>) object, fieldId);
      case 3 :
        return onChangeConversationInviteLayout((com.lannotix.chat.databinding.LayoutConversationInviteBinding) object, fieldId);
      case 4 :
        return onChangeConversationWaitingLayout((com.lannotix.chat.databinding.LayoutConversationWaitingBinding) object, fieldId);
      case 5 :
        return onChangeChatInputLayoutStatus((androidx.lifecycle.MutableLiveData<com.lannotix.chat.ui.custom.ChatInputView.Status>) object, fieldId);
      case 6 :
        return onChangeImageOnlyLayout((com.lannotix.chat.databinding.LayoutImageOnlyBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Each onChange handler reacts only to fieldId 0, sets one bit and returns true to ask for a
   * rebind. The included-binding bits 0x1, 0x2, 0x8, 0x10 and 0x40 keep hasPendingBindings true
   * until the next pass clears them, but no view mask in executeBindings tests them.
   */
  private boolean onChangeToolbarLayout(com.lannotix.chat.databinding.ChatToolbarBinding ToolbarLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutPinMessage(com.lannotix.chat.databinding.LayoutPinMessageBinding LayoutPinMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStickyDateStatus(androidx.lifecycle.MutableLiveData<com.lannotix.chat.model.chat.DateStatus> StickyDateStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeConversationInviteLayout(com.lannotix.chat.databinding.LayoutConversationInviteBinding ConversationInviteLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeConversationWaitingLayout(com.lannotix.chat.databinding.LayoutConversationWaitingBinding ConversationWaitingLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChatInputLayoutStatus(androidx.lifecycle.MutableLiveData<com.lannotix.chat.ui.custom.ChatInputView.Status> ChatInputLayoutStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeImageOnlyLayout(com.lannotix.chat.databinding.LayoutImageOnlyBinding ImageOnlyLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setChatInputLayoutStatus(MutableLiveData<ChatInputView.Status> ChatInputLayoutStatus) {
    // Moves the observer to the new LiveData on local field 5, so later value changes reach
    // onFieldChange case 5 and set the same bit 0x20 this setter sets.
    updateLiveDataRegistration(5, ChatInputLayoutStatus);
    this.mChatInputLayoutStatus = ChatInputLayoutStatus;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setOnSelectImageClicked(View.OnClickListener OnSelectImageClicked) {
    // The listener is stored without an observer registration; bit 0x80 makes the next pass hand
    // it to the image-only layout.
    this.mOnSelectImageClicked = OnSelectImageClicked;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public void setStickyDateStatus(MutableLiveData<DateStatus> StickyDateStatus) {
    // Observes the new source on local field 2, whose handler sets the same bit 0x4, so a new
    // source and a new value refresh the sticky date the same way.
    updateLiveDataRegistration(2, StickyDateStatus);
    this.mStickyDateStatus = StickyDateStatus;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits in one locked step means a change that arrives during this
    // pass sets fresh bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DateStatus stickyDateStatusGetValue = null;
    // Fields are read once into locals so the whole pass works from one set of values.
    MutableLiveData<ChatInputView.Status> chatInputLayoutStatus = mChatInputLayoutStatus;
    View.OnClickListener onSelectImageClicked = mOnSelectImageClicked;
    LiveData<DateStatus> stickyDateStatus = mStickyDateStatus;
    String stickyDateStatusGetValueReadableDate = null;
    boolean stickyDateStatusGetValueShouldShow = false;
    int stickyDateVisibility = 0;

    // Mask 0x104 is the date status bit 0x4 or the invalidate-all bit 0x100. Example: after only
    // setStickyDateStatus, dirtyFlags is 0x4, so this block and the date update run, while 0x4 &
    // 0x120 and 0x4 & 0x180 are both 0 and the chat input and image layout are left alone.
    if ((dirtyFlags & 0x104L) != 0) {
        if (stickyDateStatus != null) {
            stickyDateStatusGetValue = stickyDateStatus.getValue();
        }

        // If the source or its value is null, the defaults stay: null text and shouldShow false,
        // so the date gets no text and View.GONE.
        if (stickyDateStatusGetValue != null) {
            stickyDateStatusGetValueReadableDate = stickyDateStatusGetValue.getReadableDate();
            stickyDateStatusGetValueShouldShow = stickyDateStatusGetValue.getShouldShow();
        }
        if((dirtyFlags & 0x104L) != 0) {
            if(stickyDateStatusGetValueShouldShow) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }

        // the sticky date is shown only when the status asks for it
        stickyDateVisibility = (stickyDateStatusGetValueShouldShow) ? (View.VISIBLE) : (View.GONE);
    }

    if ((dirtyFlags & 0x120L) != 0 && chatInputLayoutStatus != null) {
        ChatInputView.Status chatInputLayoutStatusGetValue = chatInputLayoutStatus.getValue();
    }
    // Mask 0x120 is the status bit 0x20 or 0x100; the adapter receives the LiveData itself,
    // possibly null, not its current value.
    if ((dirtyFlags & 0x120L) != 0) {
        ChatInputView.setStatus(this.chatInputView, chatInputLayoutStatus);
    }
    if ((dirtyFlags & 0x180L) != 0) {
        // Mask 0x180 is the listener bit 0x80 or 0x100; the listener goes into the included
        // image-only binding rather than onto a view here.
        imageOnlyLayout.setOnSelectImageClicked(onSelectImageClicked);
    }
    if ((dirtyFlags & 0x104L) != 0) {
        // Text and visibility are applied together from the values worked out above.
        TextViewBindingAdapter.setText(this.stickyDate, stickyDateStatusGetValueReadableDate);
        this.stickyDate.setVisibility(stickyDateVisibility);
    }
    // Included bindings run after this binding's own updates, so anything set on them above, such
    // as the listener, is already pending when they run.
    executeBindingsOn(toolbarLayout);
    executeBindingsOn(layoutPinMessage);
    executeBindingsOn(imageOnlyLayout);
    executeBindingsOn(conversationInviteLayout);
    executeBindingsOn(conversationWaitingLayout);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): layoutPinMessage
        flag 2 (0x4L): stickyDateStatus
        flag 3 (0x8L): conversationInviteLayout
        flag 4 (0x10L): conversationWaitingLayout
        flag 5 (0x20L): chatInputLayoutStatus
        flag 6 (0x40L): imageOnlyLayout
        flag 7 (0x80L): onSelectImageClicked
        flag 8 (0x100L): null
        flag 9 (0x200L): stickyDateStatus.getValue().getShouldShow() is true
        flag 10 (0x400L): stickyDateStatus.getValue().getShouldShow() is false
    flag mapping end*/
}
