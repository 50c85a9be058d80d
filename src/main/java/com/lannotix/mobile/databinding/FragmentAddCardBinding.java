/*
 * Declares the binding for a layout with a card list, a refresh layout, a toolbar and message
 * views. It exposes eight of those views as public final fields and declares an abstract setter
 * for a CreditCardListViewModel. The subclass supplies the constructor arguments cast from its
 * bindings array, so the argument order here is the contract between the two classes.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.model.CreditCardListViewModel;
import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentAddCardBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 3, the view with id add_card_error.
   */
  public final ConstraintLayout cardLayout;
  public final ConstraintLayout successLayout;
  public final TextView errorMessage;
  public final CardView errorCard;
  public final RecyclerView savedCardsList;
  public final SwipeRefreshLayout refreshLayout;
  public final ToolbarView toolbarView;
  /**
   * The subclass fills this from slot 8, the view with id txt_error_msg.
   */
  public final TextView notificationMessage;

  /**
   * Two parameters are ConstraintLayout, two are TextView and two are AppCompatImageView. Swapping
   * a pair in either class still compiles but binds the wrong view.
   */
  public FragmentAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout, ConstraintLayout successLayout, TextView errorMessage,
      AppCompatImageView imgWarningIcon, CardView errorCard, RecyclerView savedCardsList,
      SwipeRefreshLayout refreshLayout, ToolbarView toolbarView, TextView notificationMessage,
      AppCompatImageView warningIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.successLayout = successLayout;
    this.errorMessage = errorMessage;
    this.errorCard = errorCard;
    this.savedCardsList = savedCardsList;
    this.refreshLayout = refreshLayout;
    this.toolbarView = toolbarView;
    this.notificationMessage = notificationMessage;
  }

  public abstract void setViewModel(CreditCardListViewModel viewModel);
}
