/*
 * Declares the contact screen's binding, with one bindable variable, a MutableLiveData of
 * ContactModel, and the views the screen reaches directly. The constructor receives thirteen views
 * from the layout but keeps only eight of them as fields. setContact is left to the implementing
 * class, which observes the LiveData and sets view visibility from its value.
 */
package com.lannotix.wallet.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.wallet.data.ContactModel;

public abstract class WalletFragmentContactBinding extends ViewDataBinding {
  /**
   * Holds the LiveData last passed to setContact, and the implementing class reads it on each
   * rebind.
   */
  @Bindable
  public MutableLiveData<ContactModel> mContact;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final ConstraintLayout contactPermissionLayout;

  @NonNull
  public final ConstraintLayout recentContactLayout;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final RecyclerView rvRecentContact;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final AppCompatTextView tvAllowAccess;

  public WalletFragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, AppCompatImageView ivNoPermission,
      AppCompatImageView ivRefresh, ConstraintLayout contactPermissionLayout,
      ConstraintLayout recentContactLayout, RecyclerView rvContact, RecyclerView rvRecentContact,
      EditText searchBox, AppCompatTextView textTitle, Toolbar toolbar,
      AppCompatTextView tvAllowAccess, AppCompatTextView tvNoAccess, AppCompatTextView tvNoAccessMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivRefresh = ivRefresh;
    this.contactPermissionLayout = contactPermissionLayout;
    this.recentContactLayout = recentContactLayout;
    this.rvContact = rvContact;
    this.rvRecentContact = rvRecentContact;
    this.searchBox = searchBox;
    this.tvAllowAccess = tvAllowAccess;
  }

  /**
   * Implementations switch observation to the new LiveData, mark the variable dirty and schedule a
   * rebind.
   */
  public abstract void setContact(@Nullable MutableLiveData<ContactModel> contact);
}
