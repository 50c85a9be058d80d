/*
 * Declares the typed view fields for the image-send dialog layout under data binding and offers
 * static inflate entry points. Both inflate overloads end in inflateInternal with no parent, so
 * the returned root is detached. The one-argument form supplies the default binding component. The
 * constructor passes the component, root and observed-field count to ViewDataBinding and keeps six
 * of the seven views it is given.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.lannotix.chat.R;

public abstract class DialogChatImageSendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView fullImage;

  @NonNull
  public final AppCompatEditText messageEditText;

  @NonNull
  public final AppCompatImageView messageSendButton;

  @NonNull
  public final FrameLayout videoOverlay;

  @NonNull
  public final PlayerView videoView;

  public DialogChatImageSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerMessageBox, AppCompatImageView closeButton,
      AppCompatImageView fullImage, AppCompatEditText messageEditText,
      AppCompatImageView messageSendButton, FrameLayout videoOverlay, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.fullImage = fullImage;
    this.messageEditText = messageEditText;
    this.messageSendButton = messageSendButton;
    this.videoOverlay = videoOverlay;
    this.videoView = videoView;
  }

  @NonNull
  public static DialogChatImageSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, so both paths inflate the same layout in the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatImageSendBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and attach false, the root gets no layout params from a container, and
    // the caller must attach the root itself.
    return ViewDataBinding.<DialogChatImageSendBinding>inflateInternal(inflater, R.layout.dialog_chat_image_send, null, false, component);
  }
}
