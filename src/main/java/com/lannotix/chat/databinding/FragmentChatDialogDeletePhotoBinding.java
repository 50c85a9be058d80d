/*
 * Exposes the delete-photo dialog's two buttons and close icon, plus a close-click listener whose
 * setter a subclass implements; bind attaches a binding to a view already inflated from that
 * layout.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;
import com.lannotix.phoenix.components.ButtonView;

public abstract class FragmentChatDialogDeletePhotoBinding extends ViewDataBinding {
  public final ButtonView buttonCancel;

  public final ButtonView buttonDelete;

  public final AppCompatImageView closeImageView;

  public View.OnClickListener mCloseClicked;

  public FragmentChatDialogDeletePhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView buttonCancel, ButtonView buttonDelete,
      AppCompatImageView closeImageView, AppCompatTextView dialogMessage,
      AppCompatTextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.closeImageView = closeImageView;
  }

  public abstract void setOnCloseClicked(View.OnClickListener CloseClicked);

  /**
   * Casts what ViewDataBinding.bind returns for fragment_chat_dialog_delete_photo, so the view
   * passed in must come from that layout.
   */
  @Deprecated
  public static FragmentChatDialogDeletePhotoBinding bind(@NonNull View view,
      Object component) {
    return (FragmentChatDialogDeletePhotoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_chat_dialog_delete_photo);
  }

  /**
   * Same as the two-argument form, using the default binding component.
   */
  public static FragmentChatDialogDeletePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
