/*
 * Abstract data binding base for the login item; it keeps the login button as a public field for
 * callers and for the generated subclass.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLoginViewBinding extends ViewDataBinding {
  //region View binding scope variables
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton loginButton;
  //endregion

  public ItemLoginViewBinding(Object dataBindingComponent, View root, int localFieldCount
  , androidx.appcompat.widget.AppCompatButton loginButton
  , AppCompatImageView imageCommunities
  , AppCompatTextView textLogin
  ) {
    super(dataBindingComponent, root, localFieldCount);

    this.loginButton = loginButton;
  }
}
