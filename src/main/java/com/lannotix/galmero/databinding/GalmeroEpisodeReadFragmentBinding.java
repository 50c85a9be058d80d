/*
 * Holds typed references to the views of the episode-reading screen, including an included
 * no-connection layout and the reading page view. A subclass finds the views in the inflated tree
 * and passes them in. The constructor initialises ViewDataBinding with the binding component, root
 * and local field count, and then stores each reference once in a final field.
 */
package com.lannotix.galmero.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.databinding.LayoutNoConnectionBinding;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.pages.GalmeRoEpisodeReadPageView;

public abstract class GalmeroEpisodeReadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView btnBack;

  @NonNull
  public final AvatarView ivShare;

  /**
   * Binding of an included layout. Its inner views are reached through it rather than directly.
   */
  @NonNull
  public final LayoutNoConnectionBinding layoutNoConnection;

  @NonNull
  public final GalmeRoEpisodeReadPageView readEpisodeLayout;

  @NonNull
  public final LinearLayout readGuideContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * btnBack and ivShare are both AvatarView, and titleText shares its type with another TextView
   * argument. Swapping positions among them would still compile but would bind the wrong views.
   */
  public GalmeroEpisodeReadFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarView btnBack, AvatarView ivShare,
      LayoutNoConnectionBinding layoutNoConnection,
      GalmeRoEpisodeReadPageView readEpisodeLayout, LinearLayout readGuideContainer,
      AvatarView readGuideImage, TextView readGuideText, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivShare = ivShare;
    this.layoutNoConnection = layoutNoConnection;
    this.readEpisodeLayout = readEpisodeLayout;
    this.readGuideContainer = readGuideContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
