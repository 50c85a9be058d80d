/*
 * Holds the nine views of the check-in tab as final fields, each set once by a subclass
 * constructor and never changed after. The auto check-in part is made of two frames, two text
 * views, a progress bar and a switch, kept alongside the page view, the compose view and the swipe
 * layout.
 */
package com.lannotix.postbooking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.phoenix.pages.MainCheckInPageView;

/**
 * Base binding of the check-in tab: the check-in page, the auto check-in section below it, the
 * compose host of its dialogs, and the pull-to-refresh around them.
 */
public abstract class FragmentCheckInV2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout autoCheckinContainer;

  @NonNull
  public final TextView autoCheckinDescription;

  @NonNull
  public final TextView autoCheckinEnabledOn;

  @NonNull
  public final ProgressBar autoCheckinLoading;

  @NonNull
  public final FrameLayout autoCheckinOverlay;

  @NonNull
  public final SwitchCompat autoCheckinSwitch;

  @NonNull
  public final MainCheckInPageView checkInPage;

  /**
   * Has no content of its own until setContent is called on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores each argument in the field of the same name; the component, root and local field count
   * go to ViewDataBinding, which tracks that many observable fields.
   */
  public FragmentCheckInV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout autoCheckinContainer, TextView autoCheckinDescription,
      TextView autoCheckinEnabledOn, ProgressBar autoCheckinLoading, FrameLayout autoCheckinOverlay,
      SwitchCompat autoCheckinSwitch, MainCheckInPageView checkInPage, ComposeView composeView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCheckinContainer = autoCheckinContainer;
    this.autoCheckinDescription = autoCheckinDescription;
    this.autoCheckinEnabledOn = autoCheckinEnabledOn;
    this.autoCheckinLoading = autoCheckinLoading;
    this.autoCheckinOverlay = autoCheckinOverlay;
    this.autoCheckinSwitch = autoCheckinSwitch;
    this.checkInPage = checkInPage;
    this.composeView = composeView;
    this.swipeRefresh = swipeRefresh;
  }
}
