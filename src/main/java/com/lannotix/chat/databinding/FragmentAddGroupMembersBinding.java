/*
 * Declares the view references and bindable variables of the add-group-members screen, while the
 * binding logic lives in a subclass. The subclass locates every view and passes them into the
 * constructor in a fixed parameter order. It also keeps the three variable fields in step through
 * the abstract setters. Those variables are two nullable flags and a contacts view model, which
 * the subclass turns into visibility and text on the stored views.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.viewmodel.ContactsViewModel;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.ListView;

public abstract class FragmentAddGroupMembersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ButtonView createGroupButton;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ListView memberHorizontalList;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatTextView refreshButtonText;

  @NonNull
  public final ConstraintLayout allowAccessLayout;

  @NonNull
  public final AppCompatTextView allowAccessText;

  @NonNull
  public final ConstraintLayout noAccessLayout;

  @NonNull
  public final ConstraintLayout noPermissionLayout;

  @NonNull
  public final AppCompatImageView requestContactImage;

  @NonNull
  public final ListView contactsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView importContactText;

  /**
   * Holds the binding object of the included empty-state layout rather than a plain view. The
   * subclass toggles the visibility of its root and forwards invalidation, the lifecycle owner and
   * pending-binding checks to it.
   */
  @NonNull
  public final LayoutEmptyAppContactBinding emptyAppContactsLayout;

  /**
   * Read when binding, with null taken as false: true shows the empty-state layout and hides the
   * search field, and false does the opposite.
   */
  public Boolean mShowEmptyAppContacts;

  /**
   * Null is taken as false; true makes a container view that has no field here visible, and false
   * hides it.
   */
  public Boolean mSetGroupEnabled;

  /**
   * Supplies the control-flags LiveData behind the permission, results and refresh views; when it
   * is null those views are hidden and the import text is set to null.
   */
  public ContactsViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the superclass tracks; the subclass passes 2,
   * one for the included layout and one for the view model's LiveData.
   */
  public FragmentAddGroupMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, ButtonView createGroupButton,
      ConstraintLayout toolbarLayout, AppCompatEditText searchEditText, AppCompatImageView imageView,
      AppCompatImageView requestContactImage, AppCompatImageView imageView2,
      LayoutEmptyAppContactBinding emptyAppContactsLayout, ConstraintLayout noAccessLayout,
      ListView memberHorizontalList, ConstraintLayout noPermissionLayout,
      ConstraintLayout allowAccessLayout, ListView contactsList, Toolbar toolbar,
      AppCompatTextView allowAccessText, AppCompatTextView importContactText,
      AppCompatTextView noAccessText, AppCompatTextView noAccessMessageText,
      AppCompatTextView refreshButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.createGroupButton = createGroupButton;
    this.toolbarLayout = toolbarLayout;
    this.searchEditText = searchEditText;
    this.requestContactImage = requestContactImage;
    this.emptyAppContactsLayout = emptyAppContactsLayout;
    this.noAccessLayout = noAccessLayout;
    this.memberHorizontalList = memberHorizontalList;
    this.noPermissionLayout = noPermissionLayout;
    this.allowAccessLayout = allowAccessLayout;
    this.allowAccessText = allowAccessText;
    this.contactsList = contactsList;
    this.toolbar = toolbar;
    this.importContactText = importContactText;
    this.refreshButtonText = refreshButtonText;
  }

  public abstract void setShowEmptyAppContacts(@Nullable Boolean showEmptyAppContacts);

  public abstract void setSetGroupEnabled(@Nullable Boolean setGroupEnabled);

  public abstract void setViewModel(@Nullable ContactsViewModel viewModel);
}
