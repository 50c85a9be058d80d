/*
 * Declares the binding for the recent-contact list item layout. It holds the image frame, image
 * and name views passed in by a subclass constructor, and it keeps the bound ContactData in
 * mContact, leaving setContact to the subclass.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.data.wallet.ContactData;
import com.lannotix.wallet.R;

public abstract class WalletRecentContactItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Written by the subclass's setContact and read back in its executeBindings.
   */
  public ContactData mContact;

  public WalletRecentContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageFrame, AppCompatImageView image, AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFrame = imageFrame;
    this.image = image;
    this.name = name;
  }

  public abstract void setContact(@Nullable ContactData contact);

  @NonNull
  public static WalletRecentContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletRecentContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.wallet_recent_contact_item, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<WalletRecentContactItemBinding>inflateInternal(inflater, R.layout.wallet_recent_contact_item, root, attachToRoot, component);
  }
}
