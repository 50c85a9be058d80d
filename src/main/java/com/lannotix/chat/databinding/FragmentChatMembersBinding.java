/*
 * Holds the chat members screen's views, with no bound variables: a back icon, a loading
 * animation, the member list and a search field.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentChatMembersBinding extends ViewDataBinding {
  public final AppCompatImageView backButtonImage;

  public final LottieAnimationView loadingAnimationView;

  public final RecyclerView membersRecyclerView;

  public final AppCompatEditText searchEditText;

  /**
   * Keeps the views the subclass resolves; each field is final and set only here.
   */
  public FragmentChatMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButtonImage, LottieAnimationView loadingAnimationView,
      RecyclerView membersRecyclerView, AppCompatEditText searchEditText, Toolbar toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonImage = backButtonImage;
    this.loadingAnimationView = loadingAnimationView;
    this.membersRecyclerView = membersRecyclerView;
    this.searchEditText = searchEditText;
  }
}
