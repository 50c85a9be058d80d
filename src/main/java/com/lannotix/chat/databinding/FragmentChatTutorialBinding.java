/*
 * Exposes the chat tutorial page view and the loading animation of the fragment_chat_tutorial
 * layout, and offers static inflate methods that build the binding without a parent. The
 * one-argument inflate passes the default component on to the two-argument form, which calls
 * inflateInternal with a null parent and attachToParent false. The caller must therefore add
 * getRoot() to a container itself.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;
import com.lannotix.phoenix.pages.ChatTutorialPageView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentChatTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ChatTutorialPageView chatPageView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public static FragmentChatTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the deprecated overload.
    return FragmentChatTutorialBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatTutorialBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent, no container's layout params are applied to the root at inflation time.
    return ViewDataBinding.<FragmentChatTutorialBinding>inflateInternal(inflater, R.layout.fragment_chat_tutorial, null, false, component);
  }

  public FragmentChatTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatTutorialPageView chatPageView, LottieAnimationView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatPageView = chatPageView;
    this.loadingView = loadingView;
  }
}
