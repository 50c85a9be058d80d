/*
 * Base binding for the address book fragment layout. It holds typed references to the toolbar,
 * back button, title, list and layouts, plus three nested bindings: a full-screen state layout, an
 * add-new-address item and an address header. The constructor only stores what the subclass found
 * in the inflated view tree, so each field is set once.
 */
package com.lannotix.sso.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.core.databinding.LayoutFullScreenBinding;

public abstract class FragmentAddressBookBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Binding of an included layout from the core module; the subclass pushes the error texts, the
   * image and the retry listener into it.
   */
  @NonNull
  public final LayoutFullScreenBinding layoutFullScreen;

  @NonNull
  public final ItemAddNewAddressDashedBinding addNewAddress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the other two nested bindings, this one is made by binding the header view directly,
   * not registered as a contained include.
   */
  @NonNull
  public final ItemAddressHeaderBinding subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 2, one for each
   * included binding.
   */
  public FragmentAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, CoordinatorLayout coordinatorLayout,
      ConstraintLayout containerLayout, LayoutFullScreenBinding layoutFullScreen,
      ItemAddNewAddressDashedBinding addNewAddress, RecyclerView recyclerView,
      ItemAddressHeaderBinding subTitle, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.coordinatorLayout = coordinatorLayout;
    this.containerLayout = containerLayout;
    this.layoutFullScreen = layoutFullScreen;
    this.addNewAddress = addNewAddress;
    this.recyclerView = recyclerView;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }
}
