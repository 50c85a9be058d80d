/*
 * Concrete chat-input binding that turns changes in its three variables into view updates through
 * a bitmask of dirty flags. Setters and LiveData change callbacks set a bit and request a rebind.
 * executeBindings then snapshots and clears the mask and updates only the views whose bits are
 * set. Bit 0x1 marks status, 0x2 the send listener, 0x4 the close listener, and 0x8 a full rebind.
 * The status value drives five visibilities, a reply image load, and two text fields, while the
 * listeners are attached to the send and close buttons.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;

public class LayoutChatInputBindingImpl extends LayoutChatInputBinding {

  /**
   * Maps the two view ids that are located by id rather than by tag to their slots, 10 and 11, in
   * the bindings array.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_reply, 10);
    sViewsWithIds.put(R.id.message_edittext, 11);
  }

  public LayoutChatInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 12-slot array: slot 0 is the root, slots 1 to 9 are tagged views, and
    // slots 10 and 11 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private LayoutChatInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the local field count: only the status LiveData, at local field id 0, is observed.
    // The array slots are passed in the base constructor's parameter order.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // These views were found through their tags during mapping; the tags are reset to null once
    // each view has been captured.
    this.attachIcon.setTag(null);
    this.collapseIcon.setTag(null);
    this.closeButton.setTag(null);
    this.rootLayout.setTag(null);
    this.sendButton.setTag(null);
    this.attachmentsRecycler.setTag(null);
    this.previewGroup.setTag(null);
    this.replyImage.setTag(null);
    this.captionText.setTag(null);
    this.replyText.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Forces the first pass to bind everything, so views reflect the initial null status and
    // listeners before any setter runs.
    invalidateAll();
  }

  /**
   * Replaces the whole mask with 0x8, which every mask tested in executeBindings (0x9, 0xc and
   * 0xa) includes, so the next pass rebinds all views.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit is set, meaning a rebind has been requested but executeBindings has
   * not yet consumed it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Routes a variable by its numeric id to the matching typed setter; an id not handled here
   * returns false and the value is ignored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (61 == variableId) {
      setOnSendClickedListener((android.view.View.OnClickListener) variable);
    }
    else if (42 == variableId) {
      setOnCloseClickedListener((android.view.View.OnClickListener) variable);
    }
    else if (69 == variableId) {
      setStatus((androidx.lifecycle.MutableLiveData<com.lannotix.chat.ui.custom.ChatInputView.Status>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks only bit 0x2. For example, with the mask 0x2 the next executeBindings touches only
   * sendButton's listener, because 0x2 & 0x9 and 0x2 & 0xc are both 0.
   */
  @Override
  public void setOnSendClickedListener(@Nullable android.view.View.OnClickListener OnSendClickedListener) {
    this.sendClickListener = OnSendClickedListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }
  @Override
  public void setOnCloseClickedListener(@Nullable android.view.View.OnClickListener OnCloseClickedListener) {
    this.closeClickListener = OnCloseClickedListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }
  @Override
  public void setStatus(@Nullable androidx.lifecycle.MutableLiveData<com.lannotix.chat.ui.custom.ChatInputView.Status> Status) {
    updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.lannotix.chat.ui.custom.ChatInputView.Status>) Status);
    this.status = Status;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  /**
   * Called when an observed field reports a change; local field 0 is the status LiveData, and any
   * other id is reported as not handled.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStatus((androidx.lifecycle.MutableLiveData<com.lannotix.chat.ui.custom.ChatInputView.Status>) object, fieldId);
    }
    return false;
  }
  /**
   * A fieldId of 0 means the whole value changed. That sets the status bit, and returning true
   * tells the base class to schedule a rebind; any other fieldId is ignored.
   */
  private boolean onChangeStatus(androidx.lifecycle.MutableLiveData<com.lannotix.chat.ui.custom.ChatInputView.Status> Status, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Runs the pending rebind. The mask is copied and zeroed under the lock, so a setter called
   * during this pass sets fresh bits for another pass instead of being lost. Fields are read once
   * into locals so the whole pass uses one consistent set of values.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<com.lannotix.chat.ui.custom.ChatInputView.Status> status = this.status;
    android.view.View.OnClickListener sendClickListener = this.sendClickListener;
    android.view.View.OnClickListener closeClickListener = this.closeClickListener;
    // read status.getTextCaption(getRoot().getContext())
    java.lang.String statusGetTextCaptionRootContext = null;
    // read status.composeReplyString(getRoot().getContext())
    java.lang.String statusComposeReplyStringRootContext = null;
    // read status.getImageUrl()
    java.lang.String statusImageUrl = null;
    // read status.isAttachmentsExpanded() ? View.VISIBLE : View.GONE
    int statusIsAttachmentsExpandedViewVISIBLEViewGONE = 0;
    // read status.getShowSendButton() ? View.VISIBLE : View.GONE
    int statusShowSendButtonViewVISIBLEViewGONE = 0;
    // read status.isAttachmentsExpanded() ? View.INVISIBLE : View.VISIBLE
    int statusIsAttachmentsExpandedViewINVISIBLEViewVISIBLE = 0;
    // read status.showPreviewDrawable() ? View.VISIBLE : View.GONE
    int statusShowPreviewDrawableViewVISIBLEViewGONE = 0;
    // read status.getBaseMessage() != null ? View.VISIBLE : View.GONE
    int statusGetBaseMessageJavaLangObjectNullViewVISIBLEViewGONE = 0;

    // 0x9 is the status bit or the full-rebind bit; only then are status-derived values computed.
    // Otherwise their defaults are never applied to views.
    if ((dirtyFlags & 0x9L) != 0) {

        // read status.getValue()
        java.lang.Object statusGetValue = null;
        if ((status) != null) {
            // read status.getValue()
            statusGetValue = status.getValue();
        }
        // read status.getValue()
        com.lannotix.chat.ui.custom.ChatInputView.Status statusGetValueJavaLangObject = null;
        // read status.isAttachmentsExpanded()
        boolean statusIsAttachmentsExpanded = false;
        // read status.getShowSendButton()
        boolean statusShowSendButton = false;
        // read status.showPreviewDrawable()
        boolean statusShowPreviewDrawable = false;
        // read status.getBaseMessage()
        com.lannotix.chat.model.chat.cls.Message statusGetBaseMessageJavaLangObject = null;
        // read status.getBaseMessage() != null
        boolean statusGetBaseMessageJavaLangObjectNull = false;

        // If the LiveData is null or holds no value, the Status stays null and every derived value
        // keeps its default. Strings are then null and booleans false, which hides the attach
        // icon, send button, attachments list, preview group and reply image, and shows the
        // collapse icon.
        statusGetValueJavaLangObject = (com.lannotix.chat.ui.custom.ChatInputView.Status) statusGetValue;

        if (statusGetValueJavaLangObject != null) {
            // read status.composeReplyString(getRoot().getContext())
            statusComposeReplyStringRootContext = statusGetValueJavaLangObject.composeReplyString(getRoot().getContext());
            // read status.getTextCaption(getRoot().getContext())
            statusGetTextCaptionRootContext = statusGetValueJavaLangObject.getTextCaption(getRoot().getContext());
            // read status.isAttachmentsExpanded()
            statusIsAttachmentsExpanded = statusGetValueJavaLangObject.isAttachmentsExpanded();
            // read status.getShowSendButton()
            statusShowSendButton = statusGetValueJavaLangObject.getShowSendButton();
            // read status.showPreviewDrawable()
            statusShowPreviewDrawable = statusGetValueJavaLangObject.showPreviewDrawable();
            // read status.getBaseMessage()
            statusGetBaseMessageJavaLangObject = statusGetValueJavaLangObject.getBaseMessage();
            // read status.getImageUrl()
            statusImageUrl = statusGetValueJavaLangObject.getImageUrl();
        }
        // These flag bits are set on the local copy only; they record which branch of each
        // condition applies during this pass.
        if((dirtyFlags & 0x9L) != 0) {
            if(statusIsAttachmentsExpanded) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x9L) != 0) {
            if(statusShowSendButton) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x9L) != 0) {
            if(statusShowPreviewDrawable) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // read status.isAttachmentsExpanded() ? View.VISIBLE : View.GONE
        statusIsAttachmentsExpandedViewVISIBLEViewGONE = ((statusIsAttachmentsExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read status.isAttachmentsExpanded() ? View.INVISIBLE : View.VISIBLE
        statusIsAttachmentsExpandedViewINVISIBLEViewVISIBLE = ((statusIsAttachmentsExpanded) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        // read status.getShowSendButton() ? View.VISIBLE : View.GONE
        statusShowSendButtonViewVISIBLEViewGONE = ((statusShowSendButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read status.showPreviewDrawable() ? View.VISIBLE : View.GONE
        statusShowPreviewDrawableViewVISIBLEViewGONE = ((statusShowPreviewDrawable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        // The preview group is shown only when Status has a base message. For example, a Status
        // with getBaseMessage() returning null gives GONE.
        statusGetBaseMessageJavaLangObjectNull = statusGetBaseMessageJavaLangObject != null;
        if((dirtyFlags & 0x9L) != 0) {
            if(statusGetBaseMessageJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // read status.getBaseMessage() != null ? View.VISIBLE : View.GONE
        statusGetBaseMessageJavaLangObjectNullViewVISIBLEViewGONE = ((statusGetBaseMessageJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // All status-driven view updates happen together. A status change therefore resets every
    // dependent view, even one whose own value is unchanged.
    if ((dirtyFlags & 0x9L) != 0) {
        this.attachIcon.setVisibility(statusIsAttachmentsExpandedViewVISIBLEViewGONE);
        this.collapseIcon.setVisibility(statusIsAttachmentsExpandedViewINVISIBLEViewVISIBLE);
        this.sendButton.setVisibility(statusShowSendButtonViewVISIBLEViewGONE);
        this.attachmentsRecycler.setVisibility(statusIsAttachmentsExpandedViewVISIBLEViewGONE);
        this.previewGroup.setVisibility(statusGetBaseMessageJavaLangObjectNullViewVISIBLEViewGONE);
        this.replyImage.setVisibility(statusShowPreviewDrawableViewVISIBLEViewGONE);
        // Hands the image URL, possibly null, and the ic_reply_image drawable to the project's
        // loadImage adapter for replyImage.
        com.lannotix.chat.ui.binding.ChatBindingAdapter.loadImage(this.replyImage, statusImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(replyImage.getContext(), R.drawable.ic_reply_image));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, statusGetTextCaptionRootContext);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, statusComposeReplyStringRootContext);
    }
    // 0xc is the close-listener bit or the full-rebind bit. A null listener is passed through
    // as-is.
    if ((dirtyFlags & 0xcL) != 0) {
        this.closeButton.setOnClickListener(closeClickListener);
    }
    // 0xa is the send-listener bit or the full-rebind bit.
    if ((dirtyFlags & 0xaL) != 0) {
        this.sendButton.setOnClickListener(sendClickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): status
      flag 1 (0x2L): onSendClickedListener
      flag 2 (0x4L): onCloseClickedListener
      flag 3 (0x8L): null
    flag mapping end*/
}
