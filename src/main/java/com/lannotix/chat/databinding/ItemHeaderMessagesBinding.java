/*
 * Abstract data binding base for the messages header item; it keeps the title and subtitle text
 * views as public fields for callers and for the generated subclass.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderMessagesBinding extends ViewDataBinding {
  //region View binding scope variables
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;
  //endregion

  public ItemHeaderMessagesBinding(Object dataBindingComponent, View root, int localFieldCount
  , androidx.appcompat.widget.AppCompatTextView titleText
  , androidx.appcompat.widget.AppCompatTextView subtitleText
  , androidx.appcompat.widget.AppCompatTextView textViewHeader
  ) {
    super(dataBindingComponent, root, localFieldCount);

    // The fields are assigned here, before the subclass constructor dereferences them to clear
    // their tags.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
