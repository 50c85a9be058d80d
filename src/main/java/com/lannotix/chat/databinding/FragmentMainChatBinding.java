/*
 * Abstract binding for the main chat screen. It holds three avatar buttons, the channel list, the
 * new-chat layout, a banner, a wallpaper, a pull-to-refresh container, an animation view and two
 * nested bindings for the error and login sections. Every field is assigned once in the
 * constructor. The nested bindings are binding objects of their own, so their views are reached
 * through them and not directly.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ListView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentMainChatBinding extends ViewDataBinding {
  public final AvatarView chatButton;

  public final AvatarView friendsButton;

  public final AvatarView settingsButton;

  public final ListView channelList;

  public final ConstraintLayout newChatLayout;

  public final AppCompatImageView giftBanner;

  public final AvatarView wallpaper;

  /**
   * Child binding for an included layout. The subclass registers it so that its rebinding and
   * lifecycle follow this binding.
   */
  public final ItemErrorConversationsBinding errorConversations;

  public final ItemLoginViewBinding loginView;

  public final LottieAnimationView animationView;

  public final SwipeRefreshLayout swipeRefresh;

  public FragmentMainChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView chatButton, AvatarView friendsButton, AvatarView settingsButton,
      ListView channelList, ConstraintLayout newChatLayout, AppCompatImageView giftBanner,
      AvatarView wallpaper, ItemErrorConversationsBinding errorConversations,
      ItemLoginViewBinding loginView, LottieAnimationView animationView,
      SwipeRefreshLayout swipeRefresh, AppCompatTextView textViewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatButton = chatButton;
    this.friendsButton = friendsButton;
    this.settingsButton = settingsButton;
    this.channelList = channelList;
    this.newChatLayout = newChatLayout;
    this.giftBanner = giftBanner;
    this.wallpaper = wallpaper;
    this.errorConversations = errorConversations;
    this.loginView = loginView;
    this.animationView = animationView;
    this.swipeRefresh = swipeRefresh;
  }
}
