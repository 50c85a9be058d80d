/*
 * Holds the image viewer dialog's views, with no bound variables: a zoomable full image, close,
 * share and download icons, an icon, and name and time texts. The inflate methods build that
 * layout and its binding without a parent view.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;
import com.lannotix.chat.ui.custom.ZoomImageView;

public abstract class FragmentChatImageDialogBinding extends ViewDataBinding {
  public final AppCompatImageView closeImageView;

  public final AppCompatImageView downloadImageView;

  public final ZoomImageView fullImageView;

  public final AppCompatImageView iconImageView;

  public final AppCompatImageView shareImageView;

  public final AppCompatTextView timeTextView;

  public final AppCompatTextView nameTextView;

  /**
   * Parameters put nameTextView before timeTextView, the reverse of the field declarations, so
   * callers must follow the parameter order.
   */
  public FragmentChatImageDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeImageView, AppCompatImageView downloadImageView,
      ZoomImageView fullImageView, AppCompatImageView iconImageView,
      AppCompatImageView shareImageView, AppCompatTextView nameTextView,
      AppCompatTextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.downloadImageView = downloadImageView;
    this.fullImageView = fullImageView;
    this.iconImageView = iconImageView;
    this.shareImageView = shareImageView;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
  }
  @NonNull
  public static FragmentChatImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentChatImageDialogBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
    // Inflates fragment_chat_image_dialog with no parent and without attaching it, so the caller
    // must place getRoot() into a window or view itself.
    return ViewDataBinding.<FragmentChatImageDialogBinding>inflateInternal(inflater, R.layout.fragment_chat_image_dialog, null, false, component);
  }
}
