/*
 * Declares the typed view references and the ContactsViewModel variable for the contact list
 * screen, and leaves setViewModel to the concrete binding. FragmentContactListBindingImpl fills
 * these fields from the inflated layout. When it rebinds, it reads mViewModel to decide which
 * sections are visible (results, permission request, permission rejected) and whether the refresh
 * controls show, and it sets the import contact text.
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
import com.lannotix.phoenix.components.ListView;

public abstract class FragmentContactListBinding extends ViewDataBinding {
  /**
   * Current view model. It is null until setViewModel runs; while it is null, the binding hides
   * every section it controls.
   */
  public ContactsViewModel mViewModel;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout placeholderLayout;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView refreshButton;

  /**
   * Shown only when the control flags report results; otherwise GONE.
   */
  @NonNull
  public final ConstraintLayout resultsLayout;

  @NonNull
  public final ConstraintLayout permissionRejectedLayout;

  @NonNull
  public final ConstraintLayout permissionRequestLayout;

  @NonNull
  public final ListView contactsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView allowAccessText;

  /**
   * Its text comes from ControlFlags.getImportContactText, resolved with the root view's context.
   */
  @NonNull
  public final AppCompatTextView importContactText;

  /**
   * Shares the refresh button's visibility value.
   */
  @NonNull
  public final AppCompatTextView refreshLabel;

  /**
   * The parameter order must match the casts in FragmentContactListBindingImpl, which pass views
   * by slot; swapping two parameters of the same type would still compile but bind the wrong view.
   */
  public FragmentContactListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, ConstraintLayout placeholderLayout,
      AppCompatEditText searchEditText, AppCompatImageView permissionRejectedLockIcon,
      AppCompatImageView emptyContactsIcon, AppCompatImageView refreshButton,
      AppCompatImageView permissionRequestIcon, ConstraintLayout resultsLayout,
      ConstraintLayout permissionRejectedLayout, ConstraintLayout permissionRequestLayout,
      ListView contactsList, Toolbar toolbar, AppCompatTextView allowAccessText,
      AppCompatTextView importContactText, AppCompatTextView permissionDeniedMessage,
      AppCompatTextView enableAccessLabel, AppCompatTextView refreshLabel2,
      AppCompatTextView refreshLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.placeholderLayout = placeholderLayout;
    this.searchEditText = searchEditText;
    this.refreshButton = refreshButton;
    this.resultsLayout = resultsLayout;
    this.permissionRejectedLayout = permissionRejectedLayout;
    this.permissionRequestLayout = permissionRequestLayout;
    this.contactsList = contactsList;
    this.toolbar = toolbar;
    this.allowAccessText = allowAccessText;
    this.importContactText = importContactText;
    this.refreshLabel = refreshLabel;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ContactsViewModel viewModel);
}
