/*
 * Exposes the action button, image frame, contact image and name text of one contact row, plus the
 * ContactData currently bound to it. The subclass fills the view fields in the constructor. It
 * implements setContact so that storing a contact triggers a pass that refreshes the row.
 */
package com.lannotix.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.data.wallet.ContactData;

public abstract class WalletLayoutWalletContactsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final AppCompatImageView ivContacts;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Read by the subclass's executeBindings; it stays null until setContact is called.
   */
  public ContactData mContact;

  public WalletLayoutWalletContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, FrameLayout flImage,
      AppCompatImageView ivContacts, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.flImage = flImage;
    this.ivContacts = ivContacts;
    this.tvName = tvName;
  }

  /**
   * Implementations store the contact and schedule a rebind; null is allowed and leads to an empty
   * name and a hidden button.
   */
  public abstract void setContact(@Nullable ContactData contact);
}
