/*
 * Holds typed references to the friends-list screen's views: the search field, the list, the
 * toolbar and two nested bindings for included layouts; the constructor forwards the binding
 * component, root view and observed-field count to ViewDataBinding and stores each reference.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.ListView;
import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentAccountFriendsListBinding extends ViewDataBinding {
  public final AppCompatEditText editTextSearch;

  public final ListView friendsList;

  /**
   * Binding of an included layout rather than a view; its views are reached through this object.
   */
  public final LayoutBirthdayNotificationBinding birthdayNotification;

  public final LayoutEmptyFriendsBinding emptyFriends;

  public final ToolbarView toolbarView;

  public FragmentAccountFriendsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editTextSearch, ListView friendsList,
      LayoutBirthdayNotificationBinding birthdayNotification,
      LayoutEmptyFriendsBinding emptyFriends, ToolbarView toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextSearch = editTextSearch;
    this.friendsList = friendsList;
    this.birthdayNotification = birthdayNotification;
    this.emptyFriends = emptyFriends;
    this.toolbarView = toolbarView;
  }
}
