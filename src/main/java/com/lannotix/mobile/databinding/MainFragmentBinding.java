/*
 * Holds typed references to the main screen's views: a CoordinatorLayout root, a bottom app bar
 * with a custom bottom navigation, a ComposeView, and a chat FrameLayout with its floating action
 * button and badge text. There are no inflate or bind helpers, so an instance comes only from a
 * subclass calling the constructor. That constructor forwards the component, root and local field
 * count to ViewDataBinding and then assigns the final fields.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lannotix.layout.CustomBottomNavigation;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainFragmentBinding extends ViewDataBinding {

    public final TextView badgeCount;

    public final BottomAppBar bottomAppBar;

    public final ComposeView composeView;

    public final FrameLayout flChatOption;

    public final CustomBottomNavigation homeBottomBar;

    public final FloatingActionButton ivChat;

    public final CoordinatorLayout rootLayout;

    public MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, TextView badgeCount, BottomAppBar bottomAppBar, ComposeView composeView, FrameLayout flChatOption, CustomBottomNavigation homeBottomBar, FloatingActionButton ivChat, CoordinatorLayout rootLayout, FragmentContainerView mainNavHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeCount = badgeCount;
        this.bottomAppBar = bottomAppBar;
        this.composeView = composeView;
        this.flChatOption = flChatOption;
        this.homeBottomBar = homeBottomBar;
        this.ivChat = ivChat;
        // This is the same CoordinatorLayout that the subclass passes as mapped entry 0, the
        // layout's root view.
        this.rootLayout = rootLayout;
    }
}
