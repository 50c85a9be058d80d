/*
 * Abstract data binding for the chat input layout. It keeps the layout's views as final fields and
 * declares three bindable variables: a status LiveData, a send click listener and a close click
 * listener. Their setters are abstract, so a subclass decides how each value reaches the views.
 * The three public fields hold the last value given to each setter. The static inflate methods
 * inflate layout_chat_input through DataBindingUtil and return the binding that the library builds
 * for it.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.chat.R;
import com.lannotix.chat.ui.custom.ChatInputView;

public abstract class LayoutChatInputBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView attachIcon;

  @NonNull
  public final AppCompatImageView collapseIcon;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText messageEditText;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final RecyclerView attachmentsRecycler;

  @NonNull
  public final Group previewGroup;

  @NonNull
  public final AppCompatImageView replyImage;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView replyText;

  /**
   * Raw-typed holder for the status LiveData; setStatus writes it and getStatus returns it typed,
   * so it stays null until setStatus is called.
   */
  public MutableLiveData status;

  /**
   * Last listener passed to setOnSendClickedListener, read when bindings are executed.
   */
  public View.OnClickListener sendClickListener;

  public View.OnClickListener closeClickListener;

  /**
   * Views arrive already located, so this constructor only stores them; _localFieldCount tells the
   * base class how many observable fields it must track for this layout.
   */
  public LayoutChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView attachIcon, AppCompatImageView collapseIcon,
      AppCompatImageView iconReply, AppCompatImageView closeButton, ConstraintLayout rootLayout,
      AppCompatEditText messageEditText, AppCompatButton sendButton,
      RecyclerView attachmentsRecycler, Group previewGroup, AppCompatImageView replyImage,
      AppCompatTextView captionText, AppCompatTextView replyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachIcon = attachIcon;
    this.collapseIcon = collapseIcon;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.messageEditText = messageEditText;
    this.sendButton = sendButton;
    this.attachmentsRecycler = attachmentsRecycler;
    this.previewGroup = previewGroup;
    this.replyImage = replyImage;
    this.captionText = captionText;
    this.replyText = replyText;
  }

  /**
   * Two-argument convenience form that uses the process-wide default binding component.
   */
  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, or detached when attachToRoot is false, and
    // returns the binding the library creates for that layout.
    return ViewDataBinding.<LayoutChatInputBinding>inflateInternal(inflater, R.layout.layout_chat_input, root, attachToRoot, component);
  }

  public abstract void setOnSendClickedListener(@Nullable View.OnClickListener sendClickListener);

  public abstract void setOnCloseClickedListener(@Nullable View.OnClickListener closeClickListener);

  /**
   * Implementations are expected to observe the passed LiveData so that later value changes
   * trigger a rebind, not just this call.
   */
  public abstract void setStatus(@Nullable MutableLiveData<ChatInputView.Status> status);

  /**
   * Returns whatever setStatus last stored, or null if it was never called.
   */
  @Nullable
  public MutableLiveData<ChatInputView.Status> getStatus() {
    return status;
  }
}
